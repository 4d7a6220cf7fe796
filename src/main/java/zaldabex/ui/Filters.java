/*
 * The traffic state that StatusLabel reads: bytes per second and the maxima the graph scales
 * against, for the server and the client, and a signal flag for each that the label clears.
 */
package zaldabex.ui;

public class Filters {

    public static float bps_s, bps_c;
    public static float bps_max, bpc_max;
    public static boolean sr, cr;
}
