// Stand-in for min3d's colour value (min3d is not served): an ARGB colour.
package min3d.vos;

public class Color4 {
    public int argb;

    public void setAll(int argb) {
        this.argb = argb;
    }
}
