/*
 * Shared base for the month grid and the folded week row: it holds the day list, the cell size and
 * the paints, lays days out seven to a row, and turns touches into day clicks or swipes that it
 * sends to the owning CalendarView. CalendarView calls setup first and then setItems whenever the
 * shown days change; setItems pulls each day's marks from the CalendarView's scheme map before
 * redrawing. onSizeChanged works out the cell size and text baseline, then calls the three layout
 * hooks in order, so subclasses see fresh itemWidth and itemHeight there. Many paint fields are
 * aliases of one Paint, so recolouring one alias recolours all of its aliases.
 */
package com.evrarix.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * What the month and week grids share: the days they show, the cell size and the paints that the
 * app's MonthView and WeekView subclasses colour before drawing each cell. Several paints are known
 * to the subclasses under two names; both names hold the same Paint.
 */
public abstract class BaseCalendarView extends View {
    /**
     * Both this and delegate are set to the same CalendarView by setup and are null before it; the
     * methods here check calendarView before using it.
     */
    protected CalendarView calendarView;
    protected CalendarView delegate;
    /**
     * Days in row order, seven per row; setItems replaces this reference with the caller's list
     * rather than copying it.
     */
    protected List<CalendarDay> items = new ArrayList<>();
    /**
     * Cell size in pixels, set in onSizeChanged; it stays zero until the first layout, and dayAt
     * treats zero as no day.
     */
    protected int itemWidth;
    protected int itemHeight;
    /** Baseline of the day number inside a cell. */
    protected float baseLine;
    /**
     * Set to the same value as baseLine in onSizeChanged, under other names for subclasses.
     */
    protected float numberY;
    protected float dayTextY;

    /**
     * Each newPaint call creates its own Paint, and the fields after it alias that object; for
     * example textPaint and primaryTextPaint are the very same Paint as curMonthTextPaint.
     */
    protected Paint curMonthTextPaint = newPaint(0xFF111111);
    protected Paint textPaint = curMonthTextPaint;
    protected Paint primaryTextPaint = curMonthTextPaint;
    protected Paint otherMonthTextPaint = newPaint(0xFFCCCCCC);
    protected Paint disabledPaint = otherMonthTextPaint;
    protected Paint disabledTextPaint = otherMonthTextPaint;
    protected Paint curMonthLunarTextPaint = newPaint(0xFF666666);
    protected Paint lunarPaint = curMonthLunarTextPaint;
    protected Paint accentTextPaint = curMonthLunarTextPaint;
    protected Paint otherMonthLunarTextPaint = newPaint(0xFFCCCCCC);
    protected Paint schemeLunarPaint = otherMonthLunarTextPaint;
    protected Paint disabledLunarPaint = otherMonthLunarTextPaint;
    protected Paint schemeTextPaint = newPaint(0xFF111111);
    protected Paint holidayPaint = schemeTextPaint;
    protected Paint weekendTextPaint = schemeTextPaint;
    protected Paint schemeLunarTextPaint = newPaint(0xFF666666);
    protected Paint holidayLunarPaint = schemeLunarTextPaint;
    protected Paint secondaryTextPaint = schemeLunarTextPaint;
    protected Paint curDayTextPaint = newPaint(0xFF1976D2);
    protected Paint currentTextPaint = curDayTextPaint;
    protected Paint todayTextPaint = curDayTextPaint;
    protected Paint curDayLunarTextPaint = newPaint(0xFF1976D2);
    protected Paint currentLunarPaint = curDayLunarTextPaint;
    protected Paint todayLunarPaint = curDayLunarTextPaint;
    protected Paint selectedDayTextPaint = newPaint(0xFFFFFFFF);
    protected Paint selectedTextPaint = selectedDayTextPaint;
    protected Paint selectedNumberPaint = selectedDayTextPaint;
    protected Paint selectedLunarTextPaint = newPaint(0xFFFFFFFF);
    protected Paint selectedLunarPaint = selectedLunarTextPaint;
    protected Paint selectedPaint = newPaint(0xFF1976D2);
    protected Paint selectedCirclePaint = selectedPaint;
    protected Paint schemePaint = newPaint(0xFF1976D2);
    protected Paint strokePaint = newPaint(0xFF1976D2);

    public BaseCalendarView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Text sizes are in density-independent units: at a density of 2.0 day numbers get 30 px
        // and the lunar line gets 20 px. Only the first paint of each alias group is listed, and
        // that sizes its aliases too.
        for (Paint p : new Paint[]{curMonthTextPaint, otherMonthTextPaint, schemeTextPaint, curDayTextPaint, selectedDayTextPaint}) {
            p.setTextSize(15 * density);
        }
        for (Paint p : new Paint[]{curMonthLunarTextPaint, otherMonthLunarTextPaint, schemeLunarTextPaint, curDayLunarTextPaint, selectedLunarTextPaint}) {
            p.setTextSize(10 * density);
        }
        selectedPaint.setStyle(Paint.Style.FILL);
        schemePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Centre alignment lets drawText at a cell's horizontal centre put the text in the middle of
     * the cell.
     */
    private static Paint newPaint(int color) {
        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setTextAlign(Paint.Align.CENTER);
        p.setColor(color);
        return p;
    }

    void setup(CalendarView calendarView) {
        this.calendarView = calendarView;
        this.delegate = calendarView;
    }

    void setItems(List<CalendarDay> days) {
        items = days;
        // Each day is changed in place: its marks are overwritten from the calendar's scheme map,
        // keyed by its yyyyMMdd string. A day missing from the map keeps its marks, because
        // mergeScheme ignores null.
        for (CalendarDay day : items) {
            if (calendarView != null) {
                day.mergeScheme(calendarView.schemeFor(day));
            }
        }
        invalidate();
    }

    /** Rows of seven cells this grid shows. */
    protected int rows() {
        // Rounds the day count up to whole weeks with a minimum of one row: 35 days give 5 rows,
        // 36 give 6, and an empty list still gives 1, so itemHeight never divides by zero.
        return Math.max(1, (items.size() + 6) / 7);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // An unspecified width arrives as size 0 and falls back to 360 dp, so the grid still gets
        // a size.
        if (width == 0) {
            width = (int) (360 * getResources().getDisplayMetrics().density);
        }
        // The height is one cell height per row; without a CalendarView the cells are square, a
        // seventh of the width.
        int cellHeight = calendarView != null ? calendarView.getItemHeight() : width / 7;
        setMeasuredDimension(width, cellHeight * rows());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer division can leave up to six pixels unused at the right edge; a 1080 px width
        // gives 154 px cells that cover 1078 px.
        itemWidth = w / 7;
        itemHeight = h / rows();
        Paint.FontMetrics metrics = curMonthTextPaint.getFontMetrics();
        // Centres the day number vertically: half the cell, minus the descent, plus half the
        // font's full height.
        baseLine = itemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
        numberY = baseLine;
        dayTextY = baseLine;
        // The hooks run after itemWidth, itemHeight and baseLine are set, so overrides can size
        // things from them.
        onLayoutChanged();
        onLayoutChanged(w, h);
        refreshSizes();
    }

    /** Hook: the cell size changed. */
    protected void onLayoutChanged() {
    }

    /** Hook: the cell size changed (with the view's size). */
    protected void onLayoutChanged(int w, int h) {
    }

    /** Hook: recompute sizes that follow the cell size. */
    protected void refreshSizes() {
    }

    protected boolean isSelected(CalendarDay day) {
        // Compares by date only, because CalendarDay.equals checks just year, month and day.
        return calendarView != null && day.equals(calendarView.getSelectedDay());
    }

    /** The day's lunar or festival text shown under its number. */
    protected String getLunarText(CalendarDay day) {
        // Priority: a non-empty festival, then the custom lunar text even if it is empty, then the
        // lunar text, and otherwise an empty string.
        if (day.getFestival() != null && day.getFestival().length() > 0) {
            return day.getFestival();
        }
        if (day.getCustomLunar() != null) {
            return day.getCustomLunar();
        }
        return day.getLunar() == null ? "" : day.getLunar();
    }

    /** The day under a touch, or null. */
    protected CalendarDay dayAt(float x, float y) {
        if (itemWidth == 0 || itemHeight == 0) {
            return null;
        }
        // Row times seven plus a column clamped to 6, so a touch in the leftover pixels at the
        // right edge hits the last column. With 154 by 150 px cells, x=1079 and y=200 give row 1,
        // column 6, index 13. A touch below the last row falls outside the list and gives null.
        int index = (int) (y / itemHeight) * 7 + Math.min(6, (int) (x / itemWidth));
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    /** Where the finger went down, to tell a swipe from a tap. */
    private float downX;
    private float downY;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            // A swipe needs horizontal travel over a quarter of the view's width that is also
            // larger than the vertical travel; on a 1080 px view the finger must move more than
            // 270 px sideways. Anything else is handled as a tap.
            if (calendarView != null && Math.abs(dx) > getWidth() / 4f && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                // a sideways swipe over the month grid turns the month, over the week row the week:
                // leftwards the next, rightwards the previous
                if (this instanceof WeekView) {
                    calendarView.showWeek(dx < 0 ? 1 : -1);
                } else if (dx < 0) {
                    calendarView.showNextMonth(true);
                } else {
                    calendarView.showPreviousMonth(true);
                }
                return true;
            }
            // A tap selects the day under the point where the finger lifted, not where it went
            // down.
            CalendarDay day = dayAt(event.getX(), event.getY());
            if (day != null && calendarView != null) {
                calendarView.onDayClicked(day);
                performClick();
            }
        }
        // Returning true for every event, ACTION_DOWN included, keeps the later UP event coming to
        // this view.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    static int color(String value) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        return Color.parseColor(value);
    }
}
