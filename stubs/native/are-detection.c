/* Stand-in for the E2 ("EagleEyes") SDK's native root-detection library libare-detection.so (not to be had):
 * Root.getRootStatus() answers "1" when an su binary sits in one of the places rooting tools put it, else "0". */
#include <jni.h>
#include <unistd.h>

static const char *const SU_PATHS[] = {
    "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su",
    "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su", "/su/bin/su",
};

JNIEXPORT jstring JNICALL Java_com_E2_eagleeyes_details_Root_getRootStatus(JNIEnv *env, jobject self) {
    (void) self;
    for (unsigned i = 0; i < sizeof SU_PATHS / sizeof SU_PATHS[0]; i++) {
        if (access(SU_PATHS[i], F_OK) == 0) {
            return (*env)->NewStringUTF(env, "1");
        }
    }
    return (*env)->NewStringUTF(env, "0");
}
