/* Stand-in for the game's native library: PlatformFunc's callbacks log, under their own name as
 * tag, the message the game received. */
#include <jni.h>

static void received(JNIEnv *env, const char *name, jstring msg)
{
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, name), msg);
}

#define CALLBACK(name) JNIEXPORT void JNICALL \
	Java_com_raldador_ko_PlatformFunc_##name(JNIEnv *env, jclass c, jstring msg) { received(env, #name, msg); }

CALLBACK(onPlatformInitSuccess)
CALLBACK(onPlatformLoginSuccess)
CALLBACK(onPlatformLoginFailed)
CALLBACK(onPlatformLoginOut)
