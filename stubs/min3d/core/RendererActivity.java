// Stand-in for the min3d renderer's activity (min3d is not served): it holds the scene and a
// GLSurfaceView but draws nothing. onResume stands for the GL surface being made again: the scene
// and the textures are emptied and initScene() builds the model anew; then updateScene() runs
// about 30 times a second until onPause, as the render thread's frames would call it.
package min3d.core;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import min3d.Shared;

public class RendererActivity extends Activity {
    public Scene scene;
    protected GLSurfaceView _glSurfaceView;

    private final Handler frames = new Handler(Looper.getMainLooper());
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            updateScene();
            frames.postDelayed(this, 33);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scene = new Scene();
        _glSurfaceView = new GLSurfaceView(this);
        onCreateSetContentView();
    }

    protected void onCreateSetContentView() {
        setContentView(_glSurfaceView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        scene.reset();
        Shared.textureManager().reset();
        initScene();
        frames.removeCallbacks(frame);
        frames.postDelayed(frame, 33);
    }

    @Override
    protected void onPause() {
        super.onPause();
        frames.removeCallbacks(frame);
    }

    public void initScene() {
    }

    public void updateScene() {
    }
}
