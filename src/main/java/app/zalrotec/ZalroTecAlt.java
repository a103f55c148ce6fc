/*
 * Subclass of SoftwareBase that adds no members.
 */
package app.zalrotec;

import app.model.SoftwareBase;

public class ZalroTecAlt extends SoftwareBase {
}
