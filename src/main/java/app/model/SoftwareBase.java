package app.model;

/** The base of the market's software records. */
public class SoftwareBase {
}
