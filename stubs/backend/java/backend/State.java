// Stand-in for the platform's backend (driver.service.example / normal.service.example), not the real server.
package backend;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Clock;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The backend's in-memory data, loaded from a seed JSON file (snake_case keys, see stubs/backend/seed.json).
 * The server holds this object's lock while a handler runs; from another thread, read it inside
 * {@code synchronized (state) { … }} or through the synchronized methods below.
 */
public final class State {
    static final Gson SEED_GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .setPrettyPrinting()
            .create();

    /** A driver account. */
    public static final class Driver {
        public String driverCode;
        public String phone;
        public String password;
        public String name;
        public String sex;
        public String cityTag;
        public String carNumber;
        public String carBrand;
        public String carColor;
        public String balance;
    }

    /** A city of the city list; {@code alias} is its group's name, {@code include} its display name. */
    public static final class City {
        public String alias;
        public String include;
        public String cityTag;
        public String areaCode; // adcode, e.g. "440300"
        public String province;
    }

    // ---- seeded ----
    public List<Driver> drivers = new ArrayList<>();
    /** Group key → cities, in seed order; the first city's alias names the group ("主库" groups are dropped by the app). */
    public Map<String, List<City>> cityGroups = new LinkedHashMap<>();
    /** token → driver phone; a seed may pre-issue tokens, login adds more. */
    public Map<String, String> tokens = new LinkedHashMap<>();

    // ---- not seeded ----
    /** Time source for timestamps; a test may replace it (e.g. Clock.fixed). */
    public transient volatile Clock clock = Clock.systemUTC();

    public static State load(File seedJson) throws IOException {
        try (Reader r = Files.newBufferedReader(seedJson.toPath(), StandardCharsets.UTF_8)) {
            State s = SEED_GSON.fromJson(r, State.class);
            if (s == null) throw new IOException("empty seed: " + seedJson);
            return s;
        }
    }

    public synchronized Driver driverByPhone(String phone) {
        for (Driver d : drivers) if (d.phone.equals(phone)) return d;
        return null;
    }

    public synchronized Driver driverForToken(String token) {
        String phone = token == null || token.isEmpty() ? null : tokens.get(token);
        return phone == null ? null : driverByPhone(phone);
    }

    /** Creates a new session token for the driver. Earlier tokens stay valid until revoked. */
    public synchronized String issueToken(Driver d) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, d.phone);
        return token;
    }

    public synchronized void revokeToken(String token) {
        tokens.remove(token);
    }

    /** The tokens issued to this driver, oldest first. */
    public synchronized List<String> tokensOf(Driver d) {
        List<String> out = new ArrayList<>();
        tokens.forEach((t, phone) -> { if (phone.equals(d.phone)) out.add(t); });
        return out;
    }

    public synchronized List<City> allCities() {
        List<City> out = new ArrayList<>();
        cityGroups.values().forEach(out::addAll);
        return out;
    }

    /** The city with this adcode; a district adcode (e.g. 440305) falls back to its city (440300). */
    public synchronized City cityByAreaCode(String areaCode) {
        if (areaCode == null || areaCode.isEmpty()) return null;
        for (City c : allCities()) if (areaCode.equals(c.areaCode)) return c;
        if (areaCode.length() == 6) {
            String cityCode = areaCode.substring(0, 4) + "00";
            for (City c : allCities()) if (cityCode.equals(c.areaCode)) return c;
        }
        return null;
    }

    /** The whole state as seed-style JSON (handy in test failure messages). */
    @Override
    public synchronized String toString() {
        return SEED_GSON.toJson(this);
    }
}
