/*
 * Immutable value holding a distance amount with its tolerance, precision and unit; toString joins
 * all four into one string.
 */
package distance;

public class Distance {

    public final double amount;
    public final double tolerance;
    public final int precision;
    public final DistanceUnit unit;

    public Distance(double amount, double tolerance, int precision, DistanceUnit unit) {
        this.amount = amount;
        this.tolerance = tolerance;
        this.precision = precision;
        this.unit = unit;
    }

    @Override
    public String toString() {
        // For example, new Distance(2, 0.5, 1, KILOMETERS) gives "2.0,0.5,1km"; the unit symbol
        // follows the precision with no separator.
        return amount + "," + tolerance + "," + precision + unit.symbol;
    }

    public enum DistanceUnit {
        MILES("mi"),
        KILOMETERS("km");

        public final String symbol;

        DistanceUnit(String symbol) {
            this.symbol = symbol;
        }

    }
}
