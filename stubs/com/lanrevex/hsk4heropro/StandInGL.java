package com.lanrevex.hsk4heropro;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

/**
 * Stand-in for the phone's GPU: an OpenGL interface that draws nothing, hands out non-zero
 * handles, reports shaders as compiled and linked with no attributes or uniforms, and names
 * itself OpenGL ES 2.0.
 */
public class StandInGL implements InvocationHandler {

	int handles;

	public static <T> T of(Class<T> type) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, new StandInGL()));
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		String name = method.getName();
		Class<?> type = method.getReturnType();
		if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
			int pname = (Integer) args[1];
			((IntBuffer) args[2]).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
		}
		if (type == int.class)
			return name.startsWith("glGen") || name.startsWith("glCreate") ? ++handles : 0;
		if (type == String.class)
			return name.equals("glGetString") ? "OpenGL ES 2.0" : "";
		if (type == boolean.class)
			return false;
		if (type == float.class)
			return 0f;
		return null;
	}
}
