// Stand-in for min3d's texture reference (min3d is not served): the id of a texture that the
// texture manager holds.
package min3d.vos;

public class TextureVo {
    public String textureId;

    public TextureVo(String textureId) {
        this.textureId = textureId;
    }
}
