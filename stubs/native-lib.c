/*
 * Stand-in for the app's native library "native-lib" (loaded by Utility/AdConstant).
 * It holds no real ad unit id and decodes nothing: each function returns a fixed placeholder
 * unit name. Plain C JNI; builds with gcc on x86 and Arm (build/resources.sh).
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_zalremex_stockinventory_Utility_AdConstant_strADBanner(JNIEnv *env, jclass clazz) {
    (void) clazz;
    return (*env)->NewStringUTF(env, "placeholder-banner-unit");
}

JNIEXPORT jstring JNICALL
Java_com_zalremex_stockinventory_Utility_AdConstant_strADFULL(JNIEnv *env, jclass clazz) {
    (void) clazz;
    return (*env)->NewStringUTF(env, "placeholder-interstitial-unit");
}

JNIEXPORT jstring JNICALL
Java_com_zalremex_stockinventory_Utility_AdConstant_strAdNative(JNIEnv *env, jclass clazz) {
    (void) clazz;
    return (*env)->NewStringUTF(env, "placeholder-native-unit");
}
