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
        // A null first argument returns null quietly. Any other argument is reported through
        // ErrorReporter and also returns null.
        if(p1==null){
            invoke(null, (Element) p2);
            return null;
        }
        ErrorReporter.report();
        return null;
    }
}
