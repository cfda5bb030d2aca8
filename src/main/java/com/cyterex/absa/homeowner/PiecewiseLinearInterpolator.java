/*
 * Maps between continuous values and integer step numbers over a piecewise-linear scale. xPoints
 * holds segment starts, and each yPoints entry is the step size of the segment beginning at the
 * matching x. The constructor builds the cumulative steps table and maxStep, and every lookup goes
 * through dispatch, which picks a case from the seed id. The segment searches scan forward and
 * assume xPoints rises, and each segment's step count divides by its yPoints entry.
 */
package com.cyterex.absa.homeowner;

import android.os.Handler;
import android.os.Looper;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class PiecewiseLinearInterpolator implements ActionDispatchable{
    public List<Double> xPoints;
    public List<Double> yPoints;
    public List<Integer> steps;
    private int maxStep;

    public PiecewiseLinearInterpolator(List<Double> xPoints, List<Double> yPoints) {
        this.xPoints = xPoints;
        this.yPoints = yPoints;
        // steps[i] is the first step number of segment i, and each later entry is BinaryAdder.add
        // of the previous entry and round((x2 - x1) / yPoints[ii]). For xPoints [0, 10, 30] and
        // yPoints [2, 5], the segment counts are 5 and 4.
        steps = new ArrayList<>();
        steps.add(0);
        int step = 0;
        for (int ii = 0; ii < BinaryAdder.add(this.xPoints.size(), -1); ii = BinaryAdder.add(ii, 1)) {
            double x1 = this.xPoints.get(ii);
            double x2 = this.xPoints.get(BinaryAdder.add(ii, 1));
            step = BinaryAdder.add(step, (int) Math.round((x2 - x1) / this.yPoints.get(ii)));
            steps.add(step);
        }
        // first step whose value reaches the last x point
        maxStep = 0;
        while ((Double) dispatch(16342, maxStep) < this.xPoints.get(DisclaimerClickListener2.step(this.xPoints.size(), -1))) {
            maxStep = DisclaimerClickListener2.step(maxStep, 1);
        }
    }

    public static void postDelayedTask(){
        // The handler is bound to the main looper, so the NetworkUtils instance runs on the UI
        // thread after the delay returned by FavouriteComparator.computeModulo(2000).
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new NetworkUtils(),FavouriteComparator.computeModulo(2000));
    }

    private Object compute(final int seedId, Object... actionParams) {
        Object returnValue = null;
        switch (seedId % (0xeb67ebb2 ^ SeedProvider.current())) {
            case 2259: {
                final int index = (Integer) actionParams[0];
                // (index & 1) + (index | 1) equals index + 1 for both parities: index 4 gives 0 +
                // 5 = 5, and index 7 gives 1 + 7 = 8.
                returnValue = (Number) (double) (Double) dispatch(63182, (index & 1) + (index | 1));
                break;
            }
            case 2277: {
                final double amount = (Double) actionParams[0];

                // The amount is capped at the value of the top step, then rounded to two decimals
                // by formatting and re-parsing. Both formats use the default locale, so the
                // decimal separator matches. If parsing fails, y keeps the capped value unrounded.
                double y = Math.min((Double) dispatch(4632, maxStep), amount);
                DecimalFormat df = new DecimalFormat("##.##");

                String res3 = df.format(y);

                NumberFormat nf = NumberFormat.getInstance();
                try {
                    y = nf.parse(res3).doubleValue();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                int jj = 0;
                // Scans forward to the first jj whose next x point is not below y, stopping at the
                // last index.
                while (jj + 1 < xPoints.size() && y > xPoints.get(jj + 1)) {
                    jj = TransferCostsFormatter.add(jj, 1);
                }
                y -= xPoints.get(jj);
                // Continuing with xPoints [0, 10, 30], yPoints [2, 5] and steps [0, 5, 9], y of 20
                // lands at jj 1, so round((20 - 10) / 5) = 2 is combined with steps[1] through
                // BinaryAdder.add.
                returnValue = BinaryAdder.add((int) Math.round(y / yPoints.get(jj)), steps.get(jj));
                break;
            }
            case 2282:
                // Forwards index - 1 to another case.
                returnValue = (Number) (double) (Double) dispatch(121732,
                        ((Integer) actionParams[0]) - 1);
                break;
            case 2290: {
                // Inverse of case 2277: clamp the step to maxStep, find its segment in steps, then
                // walk from that segment's x start by the step size. With steps [0, 5, 9], xPoints
                // [0, 10, 30] and yPoints [2, 5], step 7 passes steps[1] = 5, stops at ii 1 and
                // gives 10 + 2 * 5 = 20. Steps below zero are not clamped and fall below
                // xPoints[0].
                int step = (Integer) actionParams[0];

                step = Math.min(maxStep, step);
                int ii = 0;
                while (!(ii + 1 >= this.steps.size() || step <= this.steps.get(ii + 1))) {
                    ii = ii + 1;
                }
                step -= this.steps.get(ii);
                returnValue = this.xPoints.get(ii) + step * yPoints.get(ii);
                break;
            }
            case 2297:
                // Returns maxStep as the constructor set it.
                returnValue = (Number) maxStep;
                break;
        }
        return returnValue;
    }

    @Override
    public Object dispatch(int i, Object... objects) {
        return compute(i, objects);
    }
}
