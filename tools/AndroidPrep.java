/*
 * AndroidPrep: the Android part of the Maven build (no Android SDK, no Gradle). Run by maven-antrun in
 * generate-sources as `java -cp <jetifier-processor> tools/AndroidPrep.java <basedir>`. Steps, each skipped when
 * its inputs did not change:
 *  1. target/src-main = src/main/java less the files listed in build-excludes.txt (and R$id.java, always),
 *     kept in sync (copies changed files, deletes files no longer wanted). Makes stubs/java, stubs/backend/java.
 *  2. Each AAR copied by the dependency plugin (target/aar/{main,test}) is jetified if its classes use
 *     android.support and not androidx, unzipped to target/aars/NAME, and its res rewritten where aapt v1
 *     rejects aapt2-only syntax.
 *  3. The AARs' classes.jar and libs/*.jar are extracted into target/classes (test AARs: target/test-classes).
 *  4. aapt v1 with the API-29 framework-res: target/android/resources.ap_ (assets packed in), R.txt, the app's
 *     R.java and R2.java (same content, class R2), and one R.java per AAR package from that AAR's R.txt.
 *  5. target/test-classes/com/android/tools/test_config.properties for Robolectric.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidPrep {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Set once by main before any step runs; every step resolves its paths against them, so none
     * of the static steps works if called without main.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args.length > 0 ? args[0] : ".").toAbsolutePath().normalize();
        target = base.resolve("target");
        long t0 = System.currentTimeMillis();
        Files.createDirectories(base.resolve("stubs/java"));
        Files.createDirectories(base.resolve("stubs/backend/java"));
        syncSources();
        List<Path> mainAars = prepareAars("main"), testAars = prepareAars("test");
        extractClasses("main", mainAars, target.resolve("classes"));
        extractClasses("test", testAars, target.resolve("test-classes"));
        String pkg = manifestPackage(base.resolve("src/main/AndroidManifest.xml"));
        resources(pkg, mainAars);
        writeTestConfig(pkg);
        log("done in " + (System.currentTimeMillis() - t0) + " ms");
    }

    static void log(String s) { System.out.println("[AndroidPrep] " + s); }

    // ---------- 1. filtered copy of src/main/java ----------

    static void syncSources() throws IOException {
        Path src = base.resolve("src/main/java"), dst = target.resolve("src-main");
        List<String> patterns = new ArrayList<>(List.of("**/R$id.java", "R$id.java"));
        Path list = base.resolve("build-excludes.txt");
        // Without the list only the built-ins apply; each other line is trimmed and taken as a
        // glob relative to src/main/java, with blank lines and lines starting with # ignored.
        if (Files.exists(list))
            for (String line : Files.readAllLines(list)) {
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("#")) patterns.add(line);
            }
        FileSystem fs = FileSystems.getDefault();
        // Keyed by pattern text in list order, so duplicate lines collapse into one matcher and
        // the first matching pattern is the one credited as used.
        Map<String, PathMatcher> matchers = new LinkedHashMap<>();
        for (String p : patterns) matchers.put(p, fs.getPathMatcher("glob:" + p));
        Set<String> used = new HashSet<>(), kept = new HashSet<>();
        int copied = 0, excluded = 0;
        List<Path> files;
        // A missing src/main/java yields no files, so kept stays empty and the cleanup below
        // deletes everything in target/src-main.
        try (Stream<Path> s = Files.exists(src) ? Files.walk(src) : Stream.empty()) {
            files = s.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        for (Path f : files) {
            Path rel = src.relativize(f);
            String hit = null;
            for (Map.Entry<String, PathMatcher> m : matchers.entrySet())
                if (m.getValue().matches(rel)) { hit = m.getKey(); break; }
            if (hit != null) { used.add(hit); excluded++; continue; }
            kept.add(rel.toString());
            Path out = dst.resolve(rel);
            // Copied when the target copy is missing or differs in size or in modification time to
            // the millisecond; COPY_ATTRIBUTES carries the time over, so an untouched file matches
            // next run and is skipped.
            if (!Files.exists(out) || Files.size(out) != Files.size(f)
                    || Files.getLastModifiedTime(out).toMillis() != Files.getLastModifiedTime(f).toMillis()) {
                Files.createDirectories(out.getParent());
                Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
                copied++;
            }
        }
        int deleted = 0;
        if (Files.exists(dst)) {
            List<Path> old;
            // Reverse order puts every child before its parent folder, so files are deleted first
            // and emptied folders are then removed from the deepest up.
            try (Stream<Path> s = Files.walk(dst)) { old = s.sorted(Comparator.reverseOrder()).collect(Collectors.toList()); }
            for (Path f : old) {
                if (Files.isRegularFile(f) && !kept.contains(dst.relativize(f).toString())) { Files.delete(f); deleted++; }
                else if (Files.isDirectory(f) && !f.equals(dst) && isEmptyDir(f)) Files.delete(f);
            }
        }
        Files.createDirectories(dst);
        // Only a deletion triggers the drop; files that were merely copied leave the compiled
        // classes in place.
        if (deleted > 0) dropCompiledClasses();
        // Patterns that matched nothing are reported without failing the build; the built-ins and
        // any line ending in R$id.java are never reported.
        for (String p : patterns.subList(2, patterns.size()))
            if (!used.contains(p) && !p.endsWith("R$id.java")) log("WARNING: build-excludes.txt line matches no file: " + p);
        log("sources: " + kept.size() + " files in target/src-main (" + excluded + " left out, "
                + copied + " copied, " + deleted + " removed)");
    }

    /** Neither kotlinc nor javac deletes the classes of a source that is gone: drop all compiled app classes
     *  (keeping those extracted from AARs) and maven-compiler's state, so that both compile everything again. */
    static void dropCompiledClasses() throws IOException {
        Path classes = target.resolve("classes"), record = target.resolve("android/extracted-main.txt");
        // extracted-main.txt, written by extractClasses, lists the files that came from AARs; its
        // first line is the stamp key, not a path, and without the record every class file is
        // deleted.
        Set<String> extracted = new HashSet<>(Files.exists(record) ? Files.readAllLines(record) : List.of());
        if (Files.isDirectory(classes))
            try (Stream<Path> s = Files.walk(classes)) {
                for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList()))
                    if (!extracted.contains(classes.relativize(f).toString())) Files.delete(f);
            }
        deleteTree(target.resolve("maven-status/maven-compiler-plugin/compile"));
        log("sources were removed: compiled app classes dropped");
    }

    static boolean isEmptyDir(Path d) throws IOException {
        try (Stream<Path> s = Files.list(d)) { return s.findAny().isEmpty(); }
    }

    // ---------- 2. AARs: jetify, unzip, sanitize res ----------

    /** Returns target/aars/NAME for each AAR of the scope, sorted by name. */
    @SuppressWarnings("deprecation")
    static List<Path> prepareAars(String scope) throws Exception {
        Path in = target.resolve("aar").resolve(scope);
        List<Path> out = new ArrayList<>();
        if (!Files.isDirectory(in)) return out;
        List<Path> aars;
        try (Stream<Path> s = Files.list(in)) {
            // Sorted by file name; the returned list keeps this order, so aapt gets the AAR res
            // folders and extractClasses the jars in the same order on every run.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = target.resolve("aars").resolve(name), stamp = dir.resolve(".prep-stamp");
            // The stamp holds the AAR's byte size; when it equals the stored value the unpacked
            // folder is reused, neither jetified nor unzipped again, but still returned.
            String key = Files.size(aar) + "";
            out.add(dir);
            if (Files.exists(stamp) && Files.readString(stamp).equals(key)) continue;
            // The folder, stamp included, is wiped before unpacking and the stamp is written only
            // at the end, so old files don't linger and an interrupted run is redone.
            deleteTree(dir);
            Path src = aar;
            if (needsJetifier(aar)) {
                Path jet = target.resolve("jetified").resolve(name + ".aar");
                Files.createDirectories(jet.getParent());
                Files.deleteIfExists(jet);
                Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, true, null)
                        .transform2(Set.of(new FileMapping(aar.toFile(), jet.toFile())), true, false);
                src = jet;
                log("jetified " + name);
            }
            unzip(src, dir);
            sanitizeRes(dir.resolve("res"));
            Files.writeString(stamp, key);
        }
        return out;
    }

    /** True if classes.jar mentions android/support/ and never androidx/ (androidx.core keeps a few support names). */
    static boolean needsJetifier(Path aar) throws IOException {
        boolean support = false;
        try (ZipFile z = new ZipFile(aar.toFile())) {
            ZipEntry e = z.getEntry("classes.jar");
            if (e == null) return false;
            try (ZipInputStream jar = new ZipInputStream(z.getInputStream(e))) {
                for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                    if (!c.getName().endsWith(".class")) continue;
                    // ISO-8859-1 maps every byte to one char, so the raw class bytes can be
                    // searched for the package names as text.
                    String s = new String(jar.readAllBytes(), StandardCharsets.ISO_8859_1);
                    // One class naming androidx/ settles it at once: an AAR whose first class
                    // names android/support/ and whose second names androidx/ returns false.
                    if (s.contains("androidx/")) return false;
                    support |= s.contains("android/support/");
                }
            }
        }
        return support;
    }

    // aapt2-only syntax in AAR res that aapt v1 rejects
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]*)\"\\s*/>");
    /**
     * Matches an attr tag naming an android: attribute, such as <attr name="android:textSize"
     * format="dimension"/>, from which FORMAT below strips the format attribute.
     */
    static final Pattern ANDROID_ATTR = Pattern.compile("<attr\\s[^>]*name=\"android:[^\"]*\"[^>]*>");
    static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");
    /**
     * A dimen whose value is a percentage, such as <dimen name="w">50%</dimen> or -12.5%p, is
     * rewritten as an item of type dimen with format fraction.
     */
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]*)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");

    static void sanitizeRes(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) {
            xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path f : xmls) {
            String text = Files.readString(f, StandardCharsets.UTF_8), fixed;
            // Only files in folders whose names start with values (values, values-v21) get the
            // three rewrites; every other XML file gets the id rewrite below.
            if (f.getParent().getFileName().toString().startsWith("values")) {
                fixed = ID_TAG.matcher(text).replaceAll("<item type=\"id\" name=\"$1\"/>");
                // quoteReplacement keeps any $ or backslash in the matched tag literal, which
                // replaceAll would otherwise read as group references.
                fixed = ANDROID_ATTR.matcher(fixed).replaceAll(m -> Matcher.quoteReplacement(FORMAT.matcher(m.group()).replaceAll("")));
                fixed = FRACTION_DIMEN.matcher(fixed).replaceAll("<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
            } else {
                // Turns every @id/ reference into @+id/, so aapt declares an id that no values
                // file defines instead of rejecting the reference.
                fixed = text.replace("\"@id/", "\"@+id/");
            }
            if (!fixed.equals(text)) Files.writeString(f, fixed, StandardCharsets.UTF_8);
        }
    }

    // ---------- 3. AAR classes onto the class path ----------

    static void extractClasses(String scope, List<Path> aars, Path into) throws IOException {
        Path record = target.resolve("android").resolve("extracted-" + scope + ".txt");
        // Each AAR folder with its stamp's modification time; prepareAars rewrites the stamp when
        // it unpacks again and a missing stamp reads as 0, so any re-prepared, added or removed
        // AAR changes the key.
        String key = aars.stream().map(d -> d.getFileName() + "@" + d.resolve(".prep-stamp").toFile().lastModified())
                .collect(Collectors.joining(","));
        List<String> previous = Files.exists(record) ? Files.readAllLines(record) : List.of();
        // Skipped only when the key matches and every file listed after it still exists, so
        // deleting one extracted class forces a full extraction.
        if (!previous.isEmpty() && previous.get(0).equals(key)
                && previous.stream().skip(1).allMatch(p -> Files.exists(into.resolve(p)))) return;
        // Files from the last extraction are removed first, skipping the key line, so classes of
        // an AAR that is gone disappear; Math.min covers an empty record.
        for (String p : previous.subList(Math.min(1, previous.size()), previous.size())) Files.deleteIfExists(into.resolve(p));
        List<String> written = new ArrayList<>();
        for (Path dir : aars) {
            List<Path> jars = new ArrayList<>();
            // classes.jar comes first, then libs jars by name; copying replaces existing files, so
            // when two jars hold the same entry the later one's copy stays.
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs")))
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                    s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
                }
            for (Path jar : jars)
                try (ZipInputStream z = new ZipInputStream(Files.newInputStream(jar))) {
                    for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                        String n = e.getName();
                        // Every jar has its own META-INF/MANIFEST.MF, so copying them would only
                        // overwrite one another; signature files, case ignored, are left out too.
                        if (e.isDirectory() || n.equalsIgnoreCase("META-INF/MANIFEST.MF")
                                || n.matches("(?i)META-INF/[^/]*\\.(SF|RSA|DSA|EC)")) continue;
                        Path out = into.resolve(n).normalize();
                        // An entry whose normalized path leaves the target folder, such as
                        // ../x.class, is skipped.
                        if (!out.startsWith(into)) continue;
                        Files.createDirectories(out.getParent());
                        Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
                        written.add(n);
                    }
                }
        }
        Files.createDirectories(record.getParent());
        List<String> lines = new ArrayList<>();
        lines.add(key);
        lines.addAll(new LinkedHashSet<>(written));
        Files.write(record, lines);
        log("extracted " + (lines.size() - 1) + " files of " + aars.size() + " " + scope + " AARs into " + base.relativize(into));
    }

    // ---------- 4. aapt, R classes ----------

    static void resources(String pkg, List<Path> aars) throws Exception {
        Path android = target.resolve("android"), gen = target.resolve("generated-sources/aapt");
        Path manifest = base.resolve("src/main/AndroidManifest.xml"), appRes = base.resolve("src/main/res");
        List<Path> resDirs = new ArrayList<>();
        if (Files.isDirectory(appRes)) resDirs.add(appRes);
        for (Path d : aars) if (Files.isDirectory(d.resolve("res"))) resDirs.add(d.resolve("res"));
        List<Path> assetDirs = new ArrayList<>();
        // App assets come first; copyTreeNoReplace below keeps the first copy of a path, so among
        // AARs the one earlier by name wins.
        if (Files.isDirectory(base.resolve("src/main/assets"))) assetDirs.add(base.resolve("src/main/assets"));
        for (Path d : aars) if (Files.isDirectory(d.resolve("assets"))) assetDirs.add(d.resolve("assets"));

        // inputs: the app's manifest, res and assets (names, sizes, times), the AAR set
        StringBuilder in = new StringBuilder(aars.toString());
        List<Path> inputs = new ArrayList<>(List.of(manifest, appRes, base.resolve("src/main/assets")));
        for (Path p : inputs) {
            if (!Files.exists(p)) continue;
            try (Stream<Path> s = Files.walk(p)) {
                for (Path f : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()))
                    in.append('\n').append(f).append(' ').append(Files.size(f)).append(' ').append(Files.getLastModifiedTime(f).toMillis());
            }
        }
        // Any added or removed file, changed size or time, or change in the AAR folder list (AARs
        // enter only as folder paths) changes the string; the key is its hashCode in hex plus its
        // length.
        String key = Integer.toHexString(in.toString().hashCode()) + " " + in.length();
        Path stamp = android.resolve("aapt-stamp");
        Path appR = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        // aapt is skipped only when the key matches and both the app's R.java and resources.ap_
        // still exist.
        if (Files.exists(stamp) && Files.readString(stamp).equals(key) && Files.exists(appR)
                && Files.exists(android.resolve("resources.ap_"))) {
            log("resources unchanged, aapt skipped");
            return;
        }
        // The stamp goes first and is written back only after every R file exists, so a failed
        // aapt run leaves no stamp and is retried next time.
        Files.deleteIfExists(stamp);
        deleteTree(gen);
        Files.createDirectories(gen);
        Files.createDirectories(android);
        Path assets = android.resolve("assets");
        deleteTree(assets);
        // All asset folders are merged into target/android/assets because the command passes a
        // single -A folder.
        for (Path a : assetDirs) copyTreeNoReplace(a, assets);

        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", FRAMEWORK, "-J", gen.toString(),
                "-F", android.resolve("resources.ap_").toString(), "--output-text-symbols", android.toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        if (Files.isDirectory(assets) && !isEmptyDir(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        long t = System.currentTimeMillis();
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // The merged output is read to the end before waitFor, so a pipe that fills up cannot
        // stall aapt; a nonzero exit prints it and stops the build.
        String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(output);   // stderr: shown by antrun even under mvn -q
            throw new IllegalStateException("aapt failed (command: " + String.join(" ", cmd) + ")");
        }
        log("aapt: " + resDirs.size() + " res folders in " + (System.currentTimeMillis() - t) + " ms");

        // R2: the app's R under another name, for ButterKnife-style R2.id uses
        String r = Files.readString(appR);
        // Only the outer class declaration is renamed; the nested classes and values stay
        // identical to R's.
        Files.writeString(appR.resolveSibling("R2.java"), r.replaceFirst("public final class R \\{", "public final class R2 {"));

        // one R per AAR package: that AAR's R.txt symbols with the final values
        Map<String, String> finalSymbols = new HashMap<>();  // "type name" -> R.txt line
        for (String line : Files.readAllLines(android.resolve("R.txt"))) {
            // R.txt lines read type, resource type, name, value: int string app_name 0x7f0b0001
            // gives key string app_name; the limit of 4 keeps a styleable's array value { 0x1, 0x2
            // } whole.
            String[] f = line.split(" ", 4);
            if (f.length >= 4) finalSymbols.put(f[1] + " " + f[2], line);
        }
        Map<String, TreeSet<String>> byPackage = new TreeMap<>();
        for (Path d : aars) {
            Path rtxt = d.resolve("R.txt"), man = d.resolve("AndroidManifest.xml");
            if (!Files.exists(rtxt) || !Files.exists(man)) continue;
            String lib = manifestPackage(man);
            // An AAR sharing the app's package is skipped, as the app's own R already has that
            // package; AARs sharing another package merge into one set.
            if (lib.equals(pkg)) continue;
            TreeSet<String> syms = byPackage.computeIfAbsent(lib, k -> new TreeSet<>());
            for (String line : Files.readAllLines(rtxt)) {
                String[] f = line.split(" ", 4);
                // Only symbols that also appear in the final R.txt are kept, so every one can be
                // given its final value below.
                if (f.length >= 4 && finalSymbols.containsKey(f[1] + " " + f[2])) syms.add(f[1] + " " + f[2]);
            }
        }
        int written = 0;
        for (Map.Entry<String, TreeSet<String>> e : byPackage.entrySet()) {
            if (e.getValue().isEmpty()) continue;
            written++;
            StringBuilder sb = new StringBuilder("/* Generated by tools/AndroidPrep.java from the AAR's R.txt and the app's final R.txt. */\n");
            sb.append("package ").append(e.getKey()).append(";\n\npublic final class R {\n");
            String open = null;
            for (String sym : e.getValue()) {
                String type = sym.split(" ")[0];
                // The TreeSet sorts by type first, so all symbols of one type are adjacent and
                // each nested class is opened exactly once.
                if (!type.equals(open)) {
                    if (open != null) sb.append("  }\n");
                    sb.append("  public static final class ").append(type).append(" {\n");
                    open = type;
                }
                // Values come from the app's final R.txt, so the library's R matches the app's R:
                // int[] styleable Foo { 0x1, 0x2 } becomes public static final int[] Foo = { 0x1,
                // 0x2 };
                String[] f = finalSymbols.get(sym).split(" ", 4);
                sb.append("    public static final ").append(f[0]).append(' ').append(f[2]).append(" = ")
                  .append(f[3]).append(";\n");
            }
            sb.append("  }\n}\n");
            Path out = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb);
        }
        log("R classes: " + pkg + " (R, R2) + " + written + " library packages");
        Files.writeString(stamp, key);
    }

    static String manifestPackage(Path manifest) throws IOException {
        // Takes the first package="..." anywhere in the file, spaces around = allowed; a manifest
        // without one stops the build.
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) throw new IllegalStateException("no package= in " + manifest);
        return m.group(1);
    }

    // ---------- 5. Robolectric's configuration ----------

    static void writeTestConfig(String pkg) throws IOException {
        Path f = target.resolve("test-classes/com/android/tools/test_config.properties");
        String text = "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("android/resources.ap_") + "\n"
                + "android_custom_package=" + pkg + "\n";
        if (Files.exists(f) && Files.readString(f).equals(text)) return;
        Files.createDirectories(f.getParent());
        Files.writeString(f, text);
    }

    // ---------- file helpers ----------

    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream z = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                Path out = dir.resolve(e.getName()).normalize();
                // Entries whose normalized path leaves dir are skipped, as are folder entries;
                // folders are created from each file's parent instead.
                if (!out.startsWith(dir) || e.isDirectory()) continue;
                Files.createDirectories(out.getParent());
                Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void copyTreeNoReplace(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path out = to.resolve(from.relativize(f));
                if (Files.exists(out)) continue;   // the app's assets come first and win
                Files.createDirectories(out.getParent());
                Files.copy(f, out);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        // postVisitDirectory runs after a folder's contents were visited, so files go before their
        // folder; a failed delete throws and stops the build.
        Files.walkFileTree(dir, new SimpleFileVisitor<>() {
            public FileVisitResult visitFile(Path f, BasicFileAttributes a) throws IOException { Files.delete(f); return FileVisitResult.CONTINUE; }
            public FileVisitResult postVisitDirectory(Path d, IOException e) throws IOException { Files.delete(d); return FileVisitResult.CONTINUE; }
        });
    }
}
