/*
 * Starts one headless libGDX application per JVM and points Gdx.gl and Gdx.gl20 at a proxy GL20
 * that answers each call from its method name and return type alone. init must run before
 * runPosted, which casts Gdx.app to the headless type. Later init calls return at once, since the
 * class lock guards the started flag.
 */
package testsupport;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;

/**
 * Headless libGDX for tests: files, audio and input from the headless backend, and a stand-in for the GPU
 * (a GL20 that reports every shader compiled, every program linked and every frame buffer complete) so SpriteBatch, Stage and Texture work.
 * The backend's loop is off: tests drive time themselves and run posted runnables with {@link #runPosted()}.
 */
public final class GdxTestSupport {
	private static boolean started;

	private GdxTestSupport() {
	}

	public static synchronized void init() {
		if (started) {
			return;
		}
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.updatesPerSecond = -1;
		new HeadlessApplication(new ApplicationAdapter() {
		}, config);
		GL20 gl = fakeGL();
		Gdx.gl = gl;
		Gdx.gl20 = gl;
		started = true;
	}

	/** Runs what the game posted with Gdx.app.postRunnable. */
	public static void runPosted() {
		((HeadlessApplication) Gdx.app).executeRunnables();
	}

	private static GL20 fakeGL() {
		final AtomicInteger ids = new AtomicInteger(1);
		InvocationHandler handler = new InvocationHandler() {
			@Override
			public Object invoke(Object proxy, Method method, Object[] args) {
				String name = method.getName();
				if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
					// args[1] is the queried parameter. A status query such as GL_COMPILE_STATUS
					// gets 1 (success), while the attribute and uniform counts get 0, so a shader
					// program has nothing to enumerate.
					int pname = (Integer) args[1];
					boolean counts = pname == GL20.GL_ACTIVE_ATTRIBUTES || pname == GL20.GL_ACTIVE_UNIFORMS;
					((IntBuffer) args[2]).put(0, counts ? 0 : 1);
					return null;
				}
				if (name.equals("glCheckFramebufferStatus")) {
					return GL20.GL_FRAMEBUFFER_COMPLETE;
				}
				// Every integer query gets 4096 in its first slot, whatever its parameter.
				if (name.equals("glGetIntegerv")) {
					((IntBuffer) args[1]).put(0, 4096);
					return null;
				}
				Class<?> type = method.getReturnType();
				// Handles count up from 1, so no two objects share one and none is 0, GL's
				// no-object value. Calls like glGenTextures that fill a buffer return void, so
				// they get null and leave the buffer untouched.
				if (name.startsWith("glCreate") || name.startsWith("glGen")) {
					return type == int.class ? ids.getAndIncrement() : null;
				}
				if (type == String.class) {
					return "";
				}
				if (type == int.class) {
					return 0;
				}
				if (type == boolean.class) {
					return Boolean.FALSE;
				}
				if (type == float.class) {
					return 0f;
				}
				return null;
			}
		};
		return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class }, handler);
	}
}
