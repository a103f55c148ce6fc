/*
 * Subclass of SoftwareBase that adds a single int count.
 */
package app.zalrotec;

import app.model.SoftwareBase;

public class ZalroTecPlus extends SoftwareBase {
    public int count;

}
