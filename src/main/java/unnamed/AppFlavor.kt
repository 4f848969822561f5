package unnamed

/**
 * The app's build flavours (one app per opera genre); this build is "kun" (Kunqu).
 */
enum class AppFlavor(val value: String) {
    HMM("hmm"),
    JING("jing"),
    KUN("kun"),
}
