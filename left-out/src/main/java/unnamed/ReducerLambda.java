package unnamed;

public final class ReducerLambda extends LambdaBase implements SuspendFunction2 {
    public static final  ReducerLambda INSTANCE = new ReducerLambda();

    public ReducerLambda() {
        super(2);
    }

    /**
     * Returns the accumulator unchanged and ignores the element.
     */
    public final Accumulator invoke(Accumulator accumulator, Element element) {
        return accumulator != null ? accumulator : null;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // A null first argument returns null quietly. An accumulator is passed to the typed
        // invoke. Any other argument is reported through ErrorReporter and also returns null.
        if(p1==null){
            invoke(null, (Element) p2);
            return null;
        }
        if (p1 instanceof Accumulator) {
            return invoke((Accumulator) p1, (Element) p2);
        }
        ErrorReporter.report();
        return null;
    }
}
