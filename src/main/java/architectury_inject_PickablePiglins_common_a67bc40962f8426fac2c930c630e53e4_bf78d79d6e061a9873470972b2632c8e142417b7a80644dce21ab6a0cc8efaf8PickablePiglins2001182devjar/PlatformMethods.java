package architectury_inject_PickablePiglins_common_a67bc40962f8426fac2c930c630e53e4_bf78d79d6e061a9873470972b2632c8e142417b7a80644dce21ab6a0cc8efaf8PickablePiglins2001182devjar;

public final class PlatformMethods {

    /**
     * Returns the current target of the multiloader, e.g. "fabric".
     *
     * @return The current target.
     */
    public static String getCurrentTarget() {
        // Fixed value; this copy of the class only ever reports fabric.
        return "fabric";
    }
}
