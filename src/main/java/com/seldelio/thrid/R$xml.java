/*
 * Holds two integer identifiers for XML resources, referenced by name.
 */
package com.seldelio.thrid;

public final class R$xml {
    public static final int network_security_config = 2131755008;

    public static final int vungle_backup_rule = 2131755011;

    public R$xml() {
    }
}
