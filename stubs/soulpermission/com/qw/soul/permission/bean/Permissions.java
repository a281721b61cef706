/* Stand-in for SoulPermission's Permissions: the names asked for. */
package com.qw.soul.permission.bean;

public final class Permissions {
    private final String[] names;

    private Permissions(String[] names) {
        this.names = names;
    }

    public static Permissions build(String... names) {
        return new Permissions(names);
    }

    public String[] getPermissionsString() {
        return names;
    }
}
