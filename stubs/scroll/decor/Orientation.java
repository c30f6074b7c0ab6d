// Stand-in for the over-scroll decor library's orientation.
package scroll.decor;

public enum Orientation {
    VERTICAL, HORIZONTAL
}
