/*
 * Mutable holder for one crash: its name, version, uuid, start and end times, and a MinidumpFile.
 * The setters fill it one field at a time with no checks and store the given references as they
 * are, so any field may stay null; only the dump has a getter.
 */
package app.crash;

import java.util.Date;

import minidump.MinidumpFile;

public class CrashReport {

    private String name;
    private String version;
    private String uuid;
    private Date startTime;
    private Date endTime;
    private MinidumpFile dump;

    public MinidumpFile getDump() {
        return dump;
    }

    public void setEndTime(final Date endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(final Date date) {
        startTime = date;
    }

    public void setDump(final MinidumpFile dump) {
        this.dump = dump;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setUuid(final String uuid) {
        this.uuid = uuid;
    }

    public void setVersion(final String versionName) {
        version = versionName;
    }
}
