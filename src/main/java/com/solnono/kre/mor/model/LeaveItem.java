/*
 * Holds one entry of id, name, pid and leave strings. pid is kept alongside id, and no lookup
 * between entries happens here.
 */
package com.solnono.kre.mor.model;

public class LeaveItem {

    private String id;

    private String name;

    private String pid;

    private String leave;

    /**
     * This is the only constructor and it needs all four values, so Java provides no no-argument
     * constructor. The setters can still change each field later.
     */
    public LeaveItem(String id, String name, String pid, String leave) {
        this.id = id;
        this.name = name;
        this.pid = pid;
        this.leave = leave;
    }

    public String getId() {
        return id;
    }

    public String getLeave() {
        return leave;
    }

    public String getName() {
        return name;
    }

    public String getPid() {
        return pid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeave(String leave) {
        this.leave = leave;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
