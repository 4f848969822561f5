/*
 * Forwards each inset side to the inherited platform builder, converting both the side code and
 * the values to platform types.
 */
package unnamed;

public final class InsetsAdapter extends InsetsBuilderBase {

    public InsetsAdapter() {}

    @Override
    public void applyInsets(int side, InsetValues inset) {
        platformBuilder.setInsets(InsetsTypes.toPlatformType(side), inset.toPlatformInsets());
    }

    public InsetsAdapter(WindowInsetsModel insets) {
        super(insets);
    }

}
