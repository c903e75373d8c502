/*
 * Lets the user create a new habit or edit one passed in the launch intent, with a single Habits
 * object as the shared state that every picker, switch and button reads or mutates. setupViews
 * first fills the fixed colour, weekday and time-slot lists, then takes the habit from the
 * "habits" extra or builds a default one, wires four horizontal pickers and two text filters, and
 * installs the button handlers. Saving validates the name and icon, fills a default statement,
 * then inserts when the id is null or updates otherwise before finishing. The finish/restart and
 * delete buttons write to the database at once and close the screen.
 */
package com.android.dailyhabits.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.dailyhabits.adapter.HabitsColorAdapter;
import com.android.dailyhabits.adapter.HabitsIconAdapter;
import com.android.dailyhabits.adapter.HabitsTimeSlotAdapter;
import com.android.dailyhabits.adapter.HabitsWeekAdapter;
import com.android.dailyhabits.base.BaseActivity;
import com.android.dailyhabits.dao.DbHelp;
import com.android.dailyhabits.dao.DbHelperImpl;
import com.android.dailyhabits.dao.Habits;
import com.android.dailyhabits.dao.HabitsBase;
import com.android.dailyhabits.util.DateUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvofen.dailyhabits.R;

import app.analytics.AnalyticsLogger;
import app.status.StatusReporter;
import app.util.ResourceUtils;
import app.util.UiUtils;
import app.util.ProcessUtils;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建/编辑习惯
 */

public class EditHabitsActivity extends BaseActivity {

    /**
     * The one habit on screen; null until setupViews fills it from the intent or with defaults,
     * after which every listener below works on this same instance.
     */
    public Habits habits = null;
    /**
     * Filled once by initWeekDays; it is the week picker's data and, copied, a new habit's default
     * selection of all seven entries.
     */
    public List<String> weekDays = new ArrayList<>();
    /**
     * Hex colour strings from initColors, shown by the colour picker and applied to the icon
     * preview on click.
     */
    public List<String> colorList = new ArrayList<>();
    /**
     * Display names from initTimeSlots; the habit stores an index, and DateUtil converts between
     * name and index in both directions.
     */
    public List<String> timeSlotNames = new ArrayList<>();
    @BindView(R.id.tv_habits_name)
    public EditText tvHabitsName;
    @BindView(R.id.create_habits_icon)
    public ImageView createHabitsIcon;
    @BindView(R.id.recycler_icon)
    public RecyclerView recyclerIcon;//图标
    @BindView(R.id.recycler_color)
    public RecyclerView recyclerColor; //颜色
    @BindView(R.id.recycler_slot_time)
    public RecyclerView recyclerSlotTime; //时段
    @BindView(R.id.recycler_week)
    public RecyclerView recyclerWeek; //week
    @BindView(R.id.img_switch)
    public Switch imgSwitch;
    @BindView(R.id.et_excitation)
    public EditText etExcitation;
    @BindView(R.id.btn_over)
    public Button btnOver;
    @BindView(R.id.btn_delete)
    public Button btnDelete;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * 跳转
     */
    public static void start(Activity activity, Habits habits) {
        // The habit travels as a Serializable extra under the key "habits", the same key
        // setupViews reads; passing null opens the screen in create mode.
        Intent intent = new Intent(activity, EditHabitsActivity.class);
        intent.putExtra("habits", habits);
        activity.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The layout must be set before binding so the views can be found by id; the returned
        // unbinder is kept in the inherited field for releasing them later.
        setContentView(R.layout.activity_habits_create);
        unbinder = ButterKnife.bind(this);

    }

    @Override
    public void setupViews() {

        // The lists must be filled before the adapters below are built, and weekDays also before
        // the new-habit default copies it.
        initColors();
        initWeekDays();
        initTimeSlots();

        //初始化习惯
        Intent data = getIntent();
        if (data != null) {
            habits = (Habits) data.getSerializableExtra("habits");
        }
        // Create mode: delete and finish are hidden because no stored row exists yet. weekDays is
        // copied so that toggling days changes the habit's own list and never the picker's source
        // list.
        if (habits == null) {
            toolbarTitle.setText(R.string.habits_create);
            btnDelete.setVisibility(View.GONE);
            btnOver.setVisibility(View.GONE);
            habits = new Habits();
            habits.setTimeSlot(1);
            habits.setIcon("icon_lxxjn");
            habits.setStatus(1);
            habits.setSwit(1);
            habits.setWeekTime(new ArrayList<>(weekDays));
            habits.setCategory("其他");
            habits.setClockDate("0");
            habits.setBackground("#ffffff");
        } else {
            // Edit mode keeps the soft keyboard hidden when the screen opens.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            toolbarTitle.setText(R.string.habits_edit);
        }
        // Status 0 relabels the button as a start action; for status 1 the layout's own label
        // stays.
        if (habits.getStatus() == 0) {
            btnOver.setText("开始目标");
        }

        //完成/开启目标
        btnOver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the status: 1 becomes 0, any other value becomes 1. The whole habits
                // object is updated, including picker changes made so far, but name and statement
                // text typed in the fields is only copied in by the save handler.
                if (habits.getStatus() == 1) {
                    habits.setStatus(0);
                    AnalyticsLogger.logEvent("over_habits_btn", null); //埋点功能
                } else {
                    habits.setStatus(1);
                    AnalyticsLogger.logEvent("open_habtis_btn", null); //埋点功能
                }
                new DbHelperImpl().updateHabits(habits);
                EditHabitsActivity.this.finish();
                StatusReporter.report(3); //状态上报
            }
        });
        //删除习惯
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes by id; the button is visible only in edit mode, where the habit came
                // from the intent.
                new DbHelperImpl().removeHabits(habits.getId());
                EditHabitsActivity.this.finish();
                AnalyticsLogger.logEvent("delete_habits_btn", null); //埋点功能
                StatusReporter.report(4); //状态上报
            }
        });
        //初始化列表
        UiUtils.setupRecyclerView(recyclerIcon, new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL));
        UiUtils.setupRecyclerView(recyclerColor, new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL));
        UiUtils.setupRecyclerView(recyclerSlotTime, new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        UiUtils.setupRecyclerView(recyclerWeek, new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));

        //数据库获取
        List<HabitsBase> habitsBases = new DbHelperImpl().queryHabitsBaseGroupByCategory();
        List<String> iconList = new ArrayList<>();
        for (int i = 0; i < habitsBases.size(); i++) {
            HabitsBase habitsBase = habitsBases.get(i);
            iconList.add(habitsBase.getIcon());
        }
        //图标适配器
        final HabitsIconAdapter habitsIconAdapter = new HabitsIconAdapter(iconList, habits.getIcon());
        recyclerIcon.setAdapter(habitsIconAdapter);
        // Name and statement are only copied into the fields when an icon is set; in create mode
        // the default icon makes this true as well.
        if (!TextUtils.isEmpty(habits.getIcon())) {
            createHabitsIcon.setImageResource(ResourceUtils.getDrawableId(this, habits.getIcon()));
            UiUtils.applyColorStyle(createHabitsIcon, habits.getBackground(), true);

            tvHabitsName.setText(habits.getHabitsName());
            etExcitation.setText(habits.getStatement());
        }
        habitsIconAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each picker click follows the same pattern: read the clicked value from the
                // adapter data, store it on habits, tell the adapter the new selection, then
                // redraw every item so the old highlight clears.
                String icon = (String) adapter.getData().get(position);
                habits.setIcon(icon);
                habitsIconAdapter.setSelectedIcon(habits.getIcon());
                createHabitsIcon.setImageResource(ResourceUtils.getDrawableId(EditHabitsActivity.this, icon));
                habitsIconAdapter.notifyDataSetChanged();
            }
        });
        //颜色适配器
        final HabitsColorAdapter habitsColorAdapter = new HabitsColorAdapter(colorList, habits.getBackground());
        recyclerColor.setAdapter(habitsColorAdapter);
        habitsColorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                String color = (String) adapter.getData().get(position);
                habits.setBackground(color);
                habitsColorAdapter.setSelectedColor(habits.getBackground());

                UiUtils.applyColorStyle(createHabitsIcon, color, true);
                habitsColorAdapter.notifyDataSetChanged();
            }
        });
        //时段适配器
        final HabitsTimeSlotAdapter habitsTimeSlotAdapter = new HabitsTimeSlotAdapter(timeSlotNames, DateUtil.getTimeSlotName(habits.getTimeSlot()));
        recyclerSlotTime.setAdapter(habitsTimeSlotAdapter);
        habitsTimeSlotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String slotName = (String) adapter.getData().get(position);
                habits.setTimeSlot(DateUtil.getTimeSlotIndex(slotName));
                habitsTimeSlotAdapter.setTimeSlot(slotName);
                habitsTimeSlotAdapter.notifyDataSetChanged();
            }
        });
        //week适配器
        final HabitsWeekAdapter habitsWeekAdapter = new HabitsWeekAdapter(weekDays, habits.getWeekTime());
        recyclerWeek.setAdapter(habitsWeekAdapter);
        habitsWeekAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String week = (String) adapter.getData().get(position);
                // Toggles a day: the first equal entry is removed, and break stops the loop before
                // the shifted indices matter; otherwise the day is appended. The list keeps click
                // order, not weekday order: starting from the first two days, clicking the first
                // twice gives second, first. No check keeps at least one day selected.
                if (habits.getWeekTime().contains(week)) {

                    for (int i = 0; i < habits.getWeekTime().size(); i++) {
                        if (habits.getWeekTime().get(i).equals(week)) {
                            habits.getWeekTime().remove(habits.getWeekTime().get(i));
                            break;
                        }
                    }

                } else {
                    habits.getWeekTime().add(week);
                }
                // Hands the adapter the habit's own list, so its highlight reflects exactly what
                // will be saved.
                habitsWeekAdapter.setHabitsWeek(habits.getWeekTime());
                habitsWeekAdapter.notifyDataSetChanged();
            }
        });


        //过滤输入内容
        tvHabitsName.addTextChangedListener(new TextWatcher() {
            // Holds the last filtered result; only used inside onTextChanged.
            public String filteredText;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Replacing the text calls onTextChanged again, so the nested pass ends only once
                // filterText returns its input unchanged; the cursor is moved to the end because
                // setText resets it.
                String initialText = tvHabitsName.getText().toString();
                filteredText = ProcessUtils.filterText(initialText);
                if (!initialText.equals(filteredText)) {
                    tvHabitsName.setText(filteredText);
                    tvHabitsName.setSelection(filteredText.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //过滤输入内容
        etExcitation.addTextChangedListener(new TextWatcher() {
            public String filteredText;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Same filter as the name field, applied to the statement field.
                String initialText = etExcitation.getText().toString();
                filteredText = ProcessUtils.filterText(initialText);
                if (!initialText.equals(filteredText)) {
                    etExcitation.setText(filteredText);
                    etExcitation.setSelection(filteredText.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 保存按钮
        toolbarRightButton.setVisibility(View.VISIBLE);
        toolbarRightButton.setImageResource(R.mipmap.icon_habits_save);

        toolbarRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order, name then icon; the name is stored on habits even when the
                // icon check then fails. A whitespace-only name passes, since TextUtils.isEmpty
                // only rejects empty text.
                String name = tvHabitsName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast("请输入习惯名称");
                    return;
                }
                habits.setHabitsName(name);
                if (TextUtils.isEmpty(habits.getIcon())) {
                    ToastUtils.showToast("请选择习惯图像");
                    return;
                }
                String statement = etExcitation.getText().toString();
                // An empty statement is replaced by a fixed encouragement text before saving.
                if (TextUtils.isEmpty(statement)) {
                    statement = "坚持就是胜利，加油！";
                }
                habits.setStatement(statement);
                DbHelp dbHelp = new DbHelperImpl();
                // A null id means the habit was never stored, so it is inserted; otherwise the
                // existing row is updated.
                if (habits.getId() == null) {
                    dbHelp.insertHabits(habits);
                } else {
                    dbHelp.updateHabits(habits);
                }
                AnalyticsLogger.logEvent("habits_save_btn", null); //埋点功能
                StatusReporter.report(3); //状态上报
                EditHabitsActivity.this.finish();
            }
        });
        //开关
        imgSwitch.setChecked(habits.getSwit() == 1);
        imgSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                habits.setSwit(isChecked ? 1 : 0);
            }
        });
    }

    /**
     * 初始化 周
     */
    public final void initWeekDays() {
        // Appends seven labels in picker order; each call appends again, and setupViews calls it
        // once.
        weekDays.add("周一");
        weekDays.add("周二");
        weekDays.add("周三");
        weekDays.add("周四");
        weekDays.add("周五");
        weekDays.add("周六");
        weekDays.add("周日");
    }

    /**
     * 初始化 时段
     */
    public final void initTimeSlots() {
        // Five slot names in picker order; which index each maps to is decided by DateUtil.
        timeSlotNames.add("任意时间");
        timeSlotNames.add("晨间时分");
        timeSlotNames.add("中午时分");
        timeSlotNames.add("下午时分");
        timeSlotNames.add("晚间时分");
    }

    /**
     * Appends 32 colours in picker order; #ffffff, the new-habit default, is not among them.
     */
    public final void initColors() {
        colorList.add("#ffdfe9");
        colorList.add("#ff99ac");
        colorList.add("#ddd6f3");
        colorList.add("#90c6fd");
        colorList.add("#b5fffc");
        colorList.add("#e0c3fd");
        colorList.add("#97dae2");
        colorList.add("#9699e2");
        colorList.add("#2cd2ff");
        colorList.add("#e7a988");
        colorList.add("#21d4fe");
        colorList.add("#b62ef8");
        colorList.add("#2af698");
        colorList.add("#0aafea");
        colorList.add("#6005dd");
        colorList.add("#4ac27e");
        colorList.add("#fc02ff");
        colorList.add("#ff2625");
        colorList.add("#ff0200");
        colorList.add("#ff9500");
        colorList.add("#98c801");
        colorList.add("#b76069");
        colorList.add("#c21e96");
        colorList.add("#346869");
        colorList.add("#4620bf");
        colorList.add("#012bc8");
        colorList.add("#9a6318");
        colorList.add("#0088a6");
        colorList.add("#b70000");
        colorList.add("#940074");
        colorList.add("#22886d");
        colorList.add("#0c6704");
    }
}
