// Stand-in for min3d's light (min3d is not served): a default light, which nothing here shades.
package min3d.vos;

public class Light {
}
