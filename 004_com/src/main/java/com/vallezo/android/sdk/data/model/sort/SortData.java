/*
 * Wraps one item for sorting, along with its type, its title and a numeric weight that setTitle
 * derives from the digits at the end of the title. compareTo orders two entries by weight when
 * both have one. Otherwise it compares their titles with a collator and puts null or empty titles
 * first. The weight rules use GroupSorter's regex constants.
 */
package com.vallezo.android.sdk.data.model.sort;

import android.support.annotation.NonNull;

import com.vallezo.android.sdk.utils.NumberUtils;
import com.vallezo.android.sdk.utils.StringUtils;

import java.text.Collator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SortData<T> implements Comparable<SortData> {

    public T data;

    /**
     * 用于文档分类,文件分类排序用
     */
    public int type;

    /**
     * 文档名称
     */
    public String title;

    /**
     * -1 means no weight; any weight from 0 up counts, as hasWeight uses a strict greater-than.
     */
    private double weight = DEFAULT_WEIGHT;
    private static final double DEFAULT_WEIGHT = -1;

    /**
     * A title ending in "(n)m" gives a weight whose integer part comes from findEndNumber on the
     * title with the parentheses removed and whose fraction is those trailing digits. For "Scan
     * 5(2)", the stripped title is "Scan 5", the tail "(2)" gives "2", and a result of 5 from
     * findEndNumber makes a weight of 5.2.
     */
    private double calculateWeight(String title) {
        double w = DEFAULT_WEIGHT;
        Pattern parenthesesPattern = Pattern.compile(GroupSorter.END_WITH_PARENTHESES_REGEX);
        Matcher matcher = parenthesesPattern.matcher(title);
        if (matcher.matches()) {
            String strippedTitle = title.replaceAll(GroupSorter.NUMBERS_IN_PARENTHESES_REGEX, "");
            int i;
            // A negative result means the stripped title yields no number, so the entry keeps the
            // default, unweighted value.
            if ((i = StringUtils.findEndNumber(strippedTitle)) < 0) {
                return w;
            }
            // The tail is read from the original title, starting at the stripped title's length.
            String lastNum = StringUtils.substring(title, strippedTitle.length(), title.length()).replaceAll(GroupSorter.NON_NUMERIC_CHARACTER_REGEX, "");
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(i).append(".").append(lastNum);
            w = NumberUtils.parseDouble(stringBuilder.toString());
        } else {
            // Titles without a parenthesised tail take findEndNumber's result directly as the
            // weight.
            w = StringUtils.findEndNumber(title);
        }
        return w;
    }

    public SortData<T> setData(T data) {
        this.data = data;
        return this;
    }

    /**
     * Changing the title always recomputes the weight, so the two never drift apart.
     */
    public SortData<T> setTitle(String title) {
        this.title = title;
        this.weight = calculateWeight(title);
        return this;
    }

    public SortData<T> setType(int type) {
        this.type = type;
        return this;
    }

    public boolean hasWeight() {
        return this.weight > DEFAULT_WEIGHT;
    }

    @Override
    public int compareTo(@NonNull SortData t) {
        /**
         * 以名称结尾的数字进行排序,不以数字结尾的使用文本排序
         */
        if (this.hasWeight() && t.hasWeight()) {
            return compareByWeight(t);
        }
        // Entries fall back to title order when either side lacks a weight, even if the other has
        // one.
        return compareToIgnoreCaseNullable(t.title);
    }

    private int compareByWeight(SortData t) {
        if (this.weight == t.weight) {
            return 0;
        }
        return this.weight > t.weight ? 1 : -1;
    }

    private int compareToIgnoreCaseNullable(String str) {
        boolean isNullOrEmpty = StringUtils.isNullOrEmpty(this.title);
        boolean isOtherNullOrEmpty = StringUtils.isNullOrEmpty(str);
        if (isNullOrEmpty && isOtherNullOrEmpty) {
            return 0;
        }
        if (isNullOrEmpty) {
            return -1;
        }
        if (isOtherNullOrEmpty) {
            return 1;
        }
        // SECONDARY strength ignores case but still tells accented letters apart; a new collator
        // for the default locale is made on every comparison.
        Collator instance = Collator.getInstance();
        instance.setStrength(Collator.SECONDARY);
        return instance.compare(this.title, str);
    }
}
