package GalreLio;

/**
 * Maths that CLDC 1.1's Math lacks.
 */
public class mMath {

	/**
	 * Arc tangent in radians, -PI/2..PI/2. The argument is brought under tan(PI/12) with
	 * atan(x) = PI/2 - atan(1/x) and atan(x) = PI/6 + atan((x*sqrt3 - 1)/(sqrt3 + x)), where the
	 * series x - x^3/3 + x^5/5 - ... converges fast.
	 */
	public static double atan(double x) {
		if (x < 0)
			return -atan(-x);
		if (x > 1)
			return Math.PI / 2 - atan(1 / x);
		double sqrt3 = Math.sqrt(3);
		// For x in (2 - sqrt3, 1] the new argument lies within ±(2 - sqrt3). A negative one goes
		// back through the x < 0 branch.
		if (x > 2 - sqrt3)
			return Math.PI / 6 + atan((x * sqrt3 - 1) / (sqrt3 + x));
		double sum = 0, term = x;
		// Here |x| <= 2 - sqrt3, about 0.27. Twenty odd terms take the error far below double
		// precision.
		for (int n = 1; n < 40; n += 2) {
			sum += term / n;
			term *= -x * x;
		}
		return sum;
	}
}
