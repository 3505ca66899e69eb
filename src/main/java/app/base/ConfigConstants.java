/*
 * Fields of an interface are implicitly public static final compile-time constants. This one holds
 * float amounts from 100 to 2000 and long amounts from 1,000 to 50,000,000, and many alias fields
 * simply copy another constant's value.
 */
package app.base;

// 全局配置常量
public interface ConfigConstants {

    float constantHundred = 100F;
    float constantTwoHundred = 200F;
    float constantFiveHundred = 500F;
    float constantThousand = 1000F;
    float constantTwoThousand = 2000F;
    float constantThreeHundred = 300F;
    /**
     * 700 is an int literal that is widened to 700.0F.
     */
    float constantSevenHundred = 700;

    float aliasHundred = constantHundred;
    float aliasTwoHundred = constantTwoHundred;
    float aliasThreeHundred = constantThreeHundred;
    /**
     * Evaluates to 0.5F * 100F = 50F.
     */
    float aliasHalfHundred = 0.5F * aliasHundred;
    float aliasHalfHundredCopy = aliasHalfHundred;
    float aliasHundredCopy = aliasHundred;
    float aliasTwoHundredCopy = aliasTwoHundred;

    float aliasFiveHundred = constantFiveHundred;
    float aliasThousand = constantThousand;
    float aliasThreeHundredCopy = aliasThreeHundred;
    /**
     * The alias chains resolve at compile time. For example, aliasHalfCopy reaches 50F through
     * aliasHalfHundredTwo, aliasHalfHundredCopy and aliasHalfHundred.
     */
    float aliasHalfHundredTwo = aliasHalfHundredCopy;
    float aliasFiveHundredCopy = aliasFiveHundred;
    float aliasHundredTwo = aliasHundredCopy;
    float aliasHalfCopy = aliasHalfHundredTwo;
    float aliasTwoHundredTwo = aliasTwoHundredCopy;

    /**
     * Underscores group the digits in fours and do not change the value: 20_0000 is 200,000 and
     * 2000_0000 is 20,000,000.
     */
    long constantTwoHundredThousand = 20_0000;
    long constantMillion = 100_0000;
    long constantFiveMillion = 500_0000;
    long constantTwentyMillion = 2000_0000;
    long constantFiftyMillion = 5000_0000;
    long constantTwoMillion = 200_0000;
    /**
     * Equals 7,777,700.
     */
    long constantSevenMillionSevenHundred = 777_7700;
    /**
     * Equals 202,100.
     */
    long constantTwoHundredTwoThousand = 20_2100;

    long aliasMillion = constantMillion;
    long aliasTwoMillion = constantTwoMillion;
    long constantThousandLong = 1000L;
    long constantTenThousand = 1_0000L;
    long aliasTwoHundredThousand = constantTwoHundredThousand;
    long aliasMillionCopy = aliasMillion;
    long aliasFiveMillion = constantFiveMillion;
    long aliasTwentyMillion = constantTwentyMillion;
    long aliasTwoMillionCopy = aliasTwoMillion;
    long aliasMillionTwo = aliasMillionCopy;

    long constantFourMillion = 400_0000;
    long aliasTwoHundredThousandCopy = aliasTwoHundredThousand;
    /**
     * Equals 100,000.
     */
    long constantHundredThousand = 10_0000;
    long aliasMillionTwoCopy = aliasMillionTwo;
    /**
     * Equals 500,000, and aliasBoxingAmount holds the same value.
     */
    long constantBoxingPrize = 50_0000;
    long aliasBoxingAmount = constantBoxingPrize;


}
