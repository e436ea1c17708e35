/*
 * Pairs a name with a path; the setters store whatever they receive, null included, and the public
 * fields can be written directly.
 */
package com.Telvirex.Driver.json;

public class RecordInfo {

    public String name;
    public String path;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
