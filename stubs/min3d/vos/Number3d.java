// Stand-in for min3d's 3-number value (min3d is not served).
package min3d.vos;

public class Number3d {
    public float x;
    public float y;
    public float z;

    public void setAll(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
