/*
 * Shows the delivery-slot picker: GetDeliverySlotArray parses delivery-slot JSON stored on the
 * device into Date_Selection days and their Time_Selection slots, flattens them into the
 * parentItems and childItems map lists, and gives those to MyExpandableListAdapter. Stored choices
 * in Tags.str_DeliverySlotDate and Tags.str_DeliverySlotTime mark what starts checked and which
 * day opens. The JSON's DATE_TIME_SELECTION value decides the mode: "0" lets the user pick whole
 * days, anything else picks single time slots. The Done button reads the checked state back from
 * the adapter's static lists, writes the last checked entry into the static Tags fields that other
 * screens share, and goes back.
 */
package com.fendano.RestPlus.views;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.Toast;

import com.fendano.RestPlus.R;
import com.fendano.RestPlus.comman.deliveryslot.Date_Selection;
import com.fendano.RestPlus.comman.deliveryslot.MyExpandableListAdapter;
import com.fendano.RestPlus.comman.deliveryslot.Time_Selection;
import com.fendano.RestPlus.comman.services.gsonvo.GetLanguageData;
import com.fendano.RestPlus.comman.services.webservice.PostParseGet;
import com.fendano.RestPlus.comman.utils.Tags;
import com.fendano.RestPlus.comman.utils.allcommon.CommonClass;
import com.fendano.RestPlus.controllers.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentDeliverySlot extends CartFragments implements BundleInterface {
    private MainActivity mainActivity;
    private View fragmentView = null;
    private MyExpandableListAdapter myExpandableListAdapter;
    private ExpandableListView listViewWithCheckbox;

    /**
     * Parallel lists filled in JSON order, so index i of each list belongs to day i.
     */
    private ArrayList<String> arl_Dayname, arl_DayValue, arl_DayDisplayValue;

    private ArrayList<Date_Selection> arl_MainHeader;
    /**
     * Replaced with a new list for each day, so each Date_Selection keeps its own slot list.
     */
    private ArrayList<Time_Selection> arlSubCategory_TimeSelection;

    /**
     * Labels of the checked entries, rebuilt on every Done click.
     */
    private ArrayList<String> arl_CheckListSaveItem;

    private PostParseGet mPostParseGet;
    private static GetLanguageData.GetLanguage mGetLanguage;
    private Button btn_AllDone;
    private ImageView img_Back;
    /**
     * Mode flag copied from the JSON; "0" means day selection. GetDeliverySlotArray sets it, and
     * the Done handler calls equalsIgnoreCase on it.
     */
    private String str_DeliverySlotCheck;

    public FragmentDeliverySlot() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a MainActivity; any other activity makes this cast throw
        // ClassCastException.
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        mGetLanguage = new GetLanguageData.GetLanguage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_delivery_slot, container, false);
        // Replaces the empty language object made in onCreate with the language data stored on the
        // device.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        Tags.bln_DeliverySlotData = false;
        // Clears any hide flags, so the status and navigation bars show on this screen.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        listViewWithCheckbox = fragmentView.findViewById(R.id.delivery_slot_expand);
        btn_AllDone = fragmentView.findViewById(R.id.btn_Done);
        img_Back = fragmentView.findViewById(R.id.img_back);
        String strDeliverySlotData = CommonClass.RetriveDeliverySlotData(getActivity(), Tags.TAG_DELIVERY_SLOT, Tags.TAG_DELIVERY_SLOT_KEY);
        Log.v("log_tag", "Final All Data " + strDeliverySlotData);
        // Must run after listViewWithCheckbox is found, because parsing ends by setting the list's
        // adapter.
        GetDeliverySlotArray(strDeliverySlotData);
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainActivity.onBackPressed();
            }
        });
        btn_AllDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                arl_CheckListSaveItem = new ArrayList<String>();
                int intSelectedCount = 0;
                // Selection state is read back from the adapter's shared lists
                for (int i = 0; i < MyExpandableListAdapter.parentItems.size(); i++) {
                    String str_GroupCheckBoxSelection = MyExpandableListAdapter.parentItems.get(i).get(Tags.GROUP_CHECKBOX_SELECTION);
                    // Day mode looks only at group checkboxes. Later matches overwrite the Tags
                    // fields: if days 1 and 3 are checked, the count is 2 and
                    // Tags.str_DeliverySlotDate holds day 3's display value.
                    if (str_DeliverySlotCheck.equalsIgnoreCase("0")) {
                        if (str_GroupCheckBoxSelection.equalsIgnoreCase(Tags.CHECKBOX_YES)) {
                            ++intSelectedCount;
                            Log.v("log_tag", "Date " + MyExpandableListAdapter.parentItems.get(i).get(Tags.DISPLAY_VALUE));
                            arl_CheckListSaveItem.add(MyExpandableListAdapter.parentItems.get(i).get(Tags.DISPLAY_VALUE));
                            Tags.str_DeliverySlotDate = MyExpandableListAdapter.parentItems.get(i).get(Tags.DISPLAY_VALUE);
                            Tags.str_DeliverySlotDayPARAMETER = MyExpandableListAdapter.parentItems.get(i).get(Tags.DAY_VALUE);
                            // A whole-day choice has no time, so any earlier time choice is
                            // cleared.
                            Tags.str_DeliverySlotTime = "";
                        }
                    } else {
                        // Slot mode scans childItems.get(i), the slots of day i, and records the
                        // date and day value of the day that owns the last checked slot.
                        for (int j = 0; j < MyExpandableListAdapter.childItems.get(i).size(); j++) {
                            String str_SubCheckBoxSelection = MyExpandableListAdapter.childItems.get(i).get(j).get(Tags.SUB_CHECKBOX_SELECTION);
                            if (str_SubCheckBoxSelection.equalsIgnoreCase(Tags.CHECKBOX_YES)) {
                                ++intSelectedCount;
                                arl_CheckListSaveItem.add(MyExpandableListAdapter.childItems.get(i).get(j).get(Tags.SUBCATEGORY_TIME));
                                Tags.str_DeliverySlotDate = MyExpandableListAdapter.parentItems.get(i).get(Tags.DISPLAY_VALUE);
                                Tags.str_DeliverySlotDayPARAMETER = MyExpandableListAdapter.parentItems.get(i).get(Tags.DAY_VALUE);
                                Tags.str_DeliverySlotTime = MyExpandableListAdapter.childItems.get(i).get(j).get(Tags.SUBCATEGORY_TIME);
                            }
                        }
                    }
                }
                // With nothing checked, the user stays on this screen and sees a toast. Otherwise
                // the choice stays in Tags and the screen closes.
                if (intSelectedCount != 0) {
                    Log.v("log_tag", "Date - " + Tags.str_DeliverySlotDate);
                    Log.v("log_tag", "Time - " + Tags.str_DeliverySlotTime);
                    Log.v("log_tag", "Date new - " + Tags.str_DeliverySlotDayPARAMETER);
                    Tags.bln_DeliverySlotData = false;
                    mainActivity.onBackPressed();

                } else {
                    Toast.makeText(getActivity(), "Please Select Delivery Slot.", Toast.LENGTH_LONG).show();
                }
            }
        });
        return fragmentView;
    }

    /**
     * One map per day, keyed by DAY_NAME, DAY_VALUE, DISPLAY_VALUE, GROUP_CHECKBOX_SELECTION and
     * SUB_CHECKBOX_SELECTION. childItems holds that day's slot maps at the same index.
     */
    private ArrayList<HashMap<String, String>> parentItems;
    private ArrayList<ArrayList<HashMap<String, String>>> childItems;

    @Override
    public void doWork() {
        onResumeData();
    }

    /**
     * Expects an object with status, message, an optional DATE_TIME_SELECTION (default "0") and a
     * DELIVERY_SLOTS array. Each entry has a day name, day value, display value and a
     * TIME_SLOT_ARRAY of strings. Any missing required key throws JSONException, which is caught
     * and logged; the list is then left without an adapter.
     */
    private void GetDeliverySlotArray(String strDeliverySlot) {
        arl_Dayname = new ArrayList<>();
        arl_DayValue = new ArrayList<>();
        arl_DayDisplayValue = new ArrayList<>();
        try {
            JSONObject jsonObject_R = new JSONObject(strDeliverySlot);
            String strStatus = jsonObject_R.getString(Tags.AllSTATUS);
            String msg = jsonObject_R.getString(Tags.Msg);
            String str_DateTimeSelection = jsonObject_R.optString(Tags.DATE_TIME_SELECTION, "0");
            str_DeliverySlotCheck = jsonObject_R.optString(Tags.DATE_TIME_SELECTION, "0");
            String str_DeliverySlot = jsonObject_R.getString(Tags.DELIVERY_SLOTS);
            // Only status "1" builds the list. Any other status leaves the screen empty.
            if (strStatus.equalsIgnoreCase("1")) {
                JSONArray jsonArrayAllLines = new JSONArray(str_DeliverySlot);
                arl_MainHeader = new ArrayList<>();
                parentItems = new ArrayList<>();
                childItems = new ArrayList<>();
                // Index of the group to expand. It ends as the last day that holds a slot matching
                // the stored date and time, or -1 if none matches.
                int intDefaultSelect = -1;
                for (int i = 0; i < jsonArrayAllLines.length(); i++) {
                    Date_Selection day = new Date_Selection();
                    JSONObject jsonObject = jsonArrayAllLines.getJSONObject(i);
                    arl_Dayname.add(jsonObject.getString(Tags.DAY_NAME));
                    arl_DayValue.add(jsonObject.getString(Tags.DAY_VALUE));
                    arl_DayDisplayValue.add(jsonObject.getString(Tags.DISPLAY_VALUE));
                    day.setDayName(jsonObject.getString(Tags.DAY_NAME));
                    day.setDayValue(jsonObject.getString(Tags.DAY_VALUE));
                    day.setDayDisplayValue(jsonObject.getString(Tags.DISPLAY_VALUE));
                    // In day mode, a day starts checked when its display value equals the stored
                    // date. Tags.str_DeliverySlotDate is the receiver of the call, so it must be
                    // non-null here.
                    if (str_DateTimeSelection.equalsIgnoreCase("0")) {
                        if (Tags.str_DeliverySlotDate.equalsIgnoreCase(day.getDayDisplayValue())) {
                            day.setIsChecked(Tags.CHECKBOX_YES);
                        } else {
                            day.setIsChecked(Tags.CHECKBOX_NO);
                        }
                    } else {
                        day.setIsChecked(Tags.CHECKBOX_NO);
                    }
                    String str_TimeSlotArray = jsonObject.getString(Tags.TIME_SLOT_ARRAY);
                    JSONArray jsonArrayTimeSlots = new JSONArray(str_TimeSlotArray);
                    arlSubCategory_TimeSelection = new ArrayList<>();
                    for (int j = 0; j < jsonArrayTimeSlots.length(); j++) {
                        Time_Selection slot = new Time_Selection();
                        slot.setAllTimeSlot(jsonArrayTimeSlots.getString(j));
                        // A slot starts checked only when both its day and its text match the
                        // stored date and time. This applies in both modes.
                        if (Tags.str_DeliverySlotDate.equalsIgnoreCase(day.getDayDisplayValue())) {
                            if (Tags.str_DeliverySlotTime.equalsIgnoreCase(jsonArrayTimeSlots.getString(j))) {
                                Log.v("log_tag", "Selection Cheked");
                                slot.setIsChecked(Tags.CHECKBOX_YES);
                                intDefaultSelect = i;
                            } else {
                                slot.setIsChecked(Tags.CHECKBOX_NO);
                            }
                        } else {
                            slot.setIsChecked(Tags.CHECKBOX_NO);
                        }
                        arlSubCategory_TimeSelection.add(slot);
                    }
                    day.setSubCategory(arlSubCategory_TimeSelection);
                    arl_MainHeader.add(day);
                }
                // Second pass: turns each day and its slots into the string maps that the adapter
                // uses.
                Iterator<Date_Selection> dayIterator = arl_MainHeader.iterator();
                while (dayIterator.hasNext()) {
                    Date_Selection day = dayIterator.next();
                    ArrayList<HashMap<String, String>> childList1 = new ArrayList<>();
                    HashMap<String, String> groupMap;
                    groupMap = new HashMap<String, String>();
                    groupMap.put(Tags.DAY_NAME, day.getDayName());
                    groupMap.put(Tags.DAY_VALUE, day.getDayValue());
                    groupMap.put(Tags.DISPLAY_VALUE, day.getDayDisplayValue());
                    // Keeps the first-pass group state, before the all-slots check below changes
                    // day.isChecked.
                    groupMap.put(Tags.GROUP_CHECKBOX_SELECTION, day.getIsChecked());
                    List<Time_Selection> slotList = day.getSubCategory();
                    Iterator<Time_Selection> slotIterator = slotList.iterator();
                    int intCheckedSlots = 0;
                    while (slotIterator.hasNext()) {
                        Time_Selection slot = slotIterator.next();
                        HashMap<String, String> childMap;
                        childMap = new HashMap<String, String>();
                        childMap.put(Tags.SUBCATEGORY_TIME, slot.getAllTimeSlot());
                        childMap.put(Tags.SUB_CHECKBOX_SELECTION, slot.getIsChecked());
                        if (slot.getIsChecked().equalsIgnoreCase(Tags.CHECKBOX_YES)) {
                            ++intCheckedSlots;
                        }
                        childList1.add(childMap);
                    }
                    // A day counts as checked only when all of its time slots are checked
                    if (intCheckedSlots == day.getSubCategory().size()) {
                        // Example: 3 slots with 1 checked gives NO, and 3 of 3 gives YES. A day
                        // with no slots gives YES, since 0 equals 0. Only SUB_CHECKBOX_SELECTION
                        // gets this result; GROUP_CHECKBOX_SELECTION keeps the earlier value.
                        day.setIsChecked(Tags.CHECKBOX_YES);
                    } else {
                        day.setIsChecked(Tags.CHECKBOX_NO);
                    }
                    groupMap.put(Tags.SUB_CHECKBOX_SELECTION, day.getIsChecked());
                    childItems.add(childList1);
                    parentItems.add(groupMap);
                }
                // The adapter also gets the mode string, so it can tell day picking from slot
                // picking.
                myExpandableListAdapter = new MyExpandableListAdapter(getActivity(), parentItems, childItems, str_DateTimeSelection);
                listViewWithCheckbox.setAdapter(myExpandableListAdapter);
                // Opens the day that holds the stored slot, so the stored choice is visible.
                if (intDefaultSelect!=-1) {
                    listViewWithCheckbox.expandGroup(intDefaultSelect);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.v("log_tag", "Error " + e.getMessage());
        }
    }

    /**
     * Hides MainActivity's options bar and toolbar while this screen shows; either one may be
     * null.
     */
    public void onResumeData() {
        if (mainActivity.mRelativeLayoutOptions != null) {
            mainActivity.mRelativeLayoutOptions.setVisibility(View.GONE);
        }
        if (mainActivity.toolbar != null) {
            mainActivity.toolbar.setVisibility(View.GONE);
        }
    }

    @Override
    public Bundle getBundle(Object oVal) {
        return null;
    }
}
