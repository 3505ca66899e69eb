/*
 * An immutable monthly summary: the DailySales records plus month totals for commission and sale
 * amount as doubles.
 */
package app.lottery.model;

import java.io.Serializable;
import java.util.List;

public final class MonthlySalesSummary implements Serializable {

    private final List<DailySales> records; //: 每天的
    private final double month_total_commission; //: 月总的
    private final double month_total_sale_amount; //: 月总的

    /**
     * Sale amount comes before commission here, the reverse of the field order; both totals are
     * stored as given, not summed from the records.
     */
    public MonthlySalesSummary(List<DailySales> records, double month_total_sale_amount, double month_total_commission) {
        this.records = records;
        this.month_total_sale_amount = month_total_sale_amount;
        this.month_total_commission = month_total_commission;
    }

    public double getMonth_total_commission() {
        return month_total_commission;
    }

    public double getMonth_total_sale_amount() {
        return month_total_sale_amount;
    }

    public List<DailySales> getRecords() {
        return records;
    }
}
