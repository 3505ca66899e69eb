/*
 * Loads the user's bank details with one POST request, lets the user pick a bank and enter a card
 * number, and submits the result with a second POST request. initView binds the views and click
 * handling, and initData sets which views are visible and starts the load. BankInfoLoadCallback
 * then writes the parsed data straight into this activity's public fields: the bank lists, the
 * display-name lists and the text views. onClick reads those fields together with the selection
 * indices, where -1 means nothing has been chosen, and the completion flag in SessionStore. It
 * checks the input before it calls modifyBankInfo, and a successful save marks the info complete
 * and closes the screen.
 */
package com.zaldaria.android.agent.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import app.annotation.MethodMarker;
import app.annotation.DelayMillis;
import app.base.BaseActivity;
import app.agent.actions.BankInfoSelectListener;
import app.json.JsonUtils;
import app.lottery.model.BankItem;
import app.lottery.model.BankNG;
import app.lottery.model.MessageResponse;
import app.lottery.model.SubBank;
import app.lottery.model.UserBankInfo;
import app.popup.BankSelectCallback;
import app.popup.BankSelectPopup;
import app.util.SessionStore;

import app.util.StringBuilders;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.widget.view.ClearEditText;
import com.zaldaria.android.agent.http.request.BankInfoApi;
import com.zaldaria.android.agent.http.request.BankInfoModifyApi;
import com.zaldaria.android.agentnga.R;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class BankInfoActivity extends BaseActivity {

    // 返回按钮图标
    public ImageView backImage;
    // 标题栏文本
    public TextView titleText;
    // 姓名区域和提示
    public RelativeLayout groupNamesLayout;
    public TextView firstNameText;
    public TextView surnameText;
    public TextView tipsText;
    // 银行选择
    public TextView bankText;
    // 二级银行（区域）选择
    public RelativeLayout regionsLayout;
    public TextView regionsText;
    // 银行卡号输入框
    public ClearEditText bankNoEdit;
    public Button saveButton;
    // 用户的银行信息
    public UserBankInfo userBankInfo;
    /**
     * Stays null until the load callback fills it, and null here stops the selection popup and the
     * save path.
     */
    public List<BankItem> banks;
    public List<BankNG> bankNGs;
    // 选择银行时列表的名称信息
    public final List<String> bankNames = new ArrayList<>();
    /**
     * Filled by the load callback as "name (code)" in the same order as bankNGs, so an index into
     * this list is also an index into bankNGs.
     */
    public final List<String> bankNGNames = new ArrayList<>();
    // 选择银行时选择的第一级的下标
    public int bankIndex = -1;
    // 选择银行时选择的第二级的下标
    public int subBankIndex = -1;
    /**
     * -1 means no bank has been chosen yet; the save path may set it by looking up the displayed
     * bank text.
     */
    public int bankNGIndex = -1;

    /**
     * The constructor fixes this to true, and both this activity and BankInfoLoadCallback branch
     * on it.
     */
    public final boolean isNga;

    public BankInfoActivity() {
        isNga = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.bank_info_activity;
    }

    @Override
    public void initView() {
        backImage = (ImageView) findViewById(R.id.iv_toolbar_currency_back);
        titleText = (TextView) findViewById(R.id.tv_toolbar_currency_title);
        groupNamesLayout = (RelativeLayout) findViewById(R.id.rl_group_names);
        firstNameText = (TextView) findViewById(R.id.tv_bank_info_first_name);
        surnameText = (TextView) findViewById(R.id.tv_bank_info_surname);
        tipsText = (TextView) findViewById(R.id.tv_bank_info_tips);
        bankText = (TextView) findViewById(R.id.tv_bank_info_banks);
        regionsLayout = (RelativeLayout) findViewById(R.id.rl_bank_info_regions);
        regionsText = (TextView) findViewById(R.id.tv_bank_info_regions);
        bankNoEdit = (ClearEditText) findViewById(R.id.tv_bank_info_numbers);
        saveButton = (Button) findViewById(R.id.btn_bank_info_save);
        // All four views send their clicks to onClick, which tells them apart by reference.
        setOnClickListener(backImage,
                bankText,
                regionsText,
                saveButton);
    }

    @Override
    public void initData() {
        titleText.setText(getString(R.string.bank_info_title));
        if (isNga) {
            regionsLayout.setVisibility(View.GONE);
            groupNamesLayout.setVisibility(View.GONE);
            tipsText.setVisibility(View.GONE);
        } else {
            regionsLayout.setVisibility(View.VISIBLE);
        }
        // Runs after the visibility setup; the response fills the views that initView bound.
        getBankInfo();
    }

    @Override
    public void onRightClick(View v) {
    }

    @Override
    public void onTitleClick(View v) {
    }

    @DelayMillis
    @Override
    public void onClick(View view) {
        if (view == backImage) {
            finish();
        } else if (view == bankText) {
            if (isNga) {
                if (null != bankNGs) {
                    int selectIndex;
                    // With no earlier choice the popup highlights the first entry.
                    if (-1 != bankNGIndex) {
                        selectIndex = bankNGIndex;
                    } else {
                        selectIndex = 0;
                    }
                    BankSelectPopup popup = new BankSelectPopup(this, bankNGNames);
                    popup.selectItem(selectIndex);
                    popup.callback = new BankInfoSelectListener(this);
                    popup.show(saveButton.getRootView());
                }
            } else {
                // 当 banks 信息不为空时弹出选择列表
                if (null != banks) {
                    showBankSelectPopup(false, bankIndex, subBankIndex, banks);
                }
            }
        } else if (view == regionsText) {
            // 当 banks 信息不为空，且已选择第一级或信息已完善时弹出选择列表
            if (null != banks && (-1 != bankIndex || 2 == SessionStore.getIsComplete())) {
                showBankSelectPopup(true, bankIndex, subBankIndex, banks);
            } else {
                String msg;
                // No toast before the bank list has loaded, so a tap during loading does nothing.
                if (null != banks) {
                    msg = getString(R.string.bank_info_bank_default) + " " + getString(R.string.bank_info_bank);
                    ToastUtils.show(msg);
                }
            }
        } else if (view == saveButton) {
            if (isNga) {
                if (null == bankNGs) return;
                // The trimmed input must be at least 10 characters; "123456789" (9) is rejected,
                // while the prefilled mask "012****789" (10) passes.
                if (null == bankNoEdit.getText() || bankNoEdit.getText().toString().trim().length() < 10) {
                    ToastUtils.show(getString(R.string.bank_info_edit_error_tips));
                } else {
                    String bankNo = StringBuilders.getTrimmedText(bankNoEdit);
                    // 这里检查下输入的是不是星号，如果是的话则用获取原来的信息
                    if (bankNo.contains("*")) bankNo = userBankInfo.getBank_no();
                    // 未选择但已显示银行名称时，从列表中查找下标
                    if (-1 == bankNGIndex && !bankText.getText().equals(getString(R.string.bank_info_bank_default))) {
                        // Prefilled text has the form "details (code)", the same format as the
                        // bankNGNames entries, so indexOf finds it when the stored details equal
                        // the bank name; otherwise it returns -1.
                        bankNGIndex = bankNGNames.indexOf(bankText.getText().toString());
                    }
                    // Whatever the completion flag, the request is sent only when an index was
                    // resolved; every other case shows the "choose a bank" toast.
                    if (2 == SessionStore.getIsComplete() || -1 != bankNGIndex) {
                        if (-1 != bankNGIndex) {
                            // Code and name come from the same bankNGs entry, because list
                            // positions match bankNGNames.
                            String bankCode = bankNGs.get(bankNGIndex).getCode();
                            String bankDetails = bankNGs.get(bankNGIndex).getName();
                            modifyBankInfo(bankCode, bankDetails, bankNo);
                        } else {
                            String msg = getString(R.string.bank_info_bank_default) + " " + getString(R.string.bank_info_bank);
                            ToastUtils.show(msg);
                        }
                    } else {
                        String msg = getString(R.string.bank_info_bank_default) + " " + getString(R.string.bank_info_bank);
                        ToastUtils.show(msg);
                    }
                }
            } else {
                if (null == banks) return;
                if (null == bankNoEdit.getText() || bankNoEdit.getText().toString().trim().length() < 10) {
                    ToastUtils.show(getString(R.string.bank_info_edit_error_tips));
                } else {
                    String bankNo = StringBuilders.getTrimmedText(bankNoEdit);
                    // 这里检查下输入的是不是星号，如果是的话则用获取原来的信息
                    if (bankNo.contains("*")) bankNo = userBankInfo.getBank_no();
                    // When the info is already complete, the shown texts are sent as they are,
                    // without checking the indices.
                    if (2 == SessionStore.getIsComplete()) {
                        String bankCode = bankText.getText().toString();
                        String bankDetails = regionsText.getText().toString();
                        modifyBankInfo(bankCode, bankDetails, bankNo);
                    } else {
                        // Checks run in order, bank first and then region, so the toast names the
                        // first missing level.
                        if (-1 == bankIndex) {
                            String msg = getString(R.string.bank_info_bank_default) + " " + getString(R.string.bank_info_bank);
                            ToastUtils.show(msg);
                        } else {
                            if (-1 == subBankIndex) {
                                String msg = getString(R.string.bank_info_bank_default) + " " + getString(R.string.bank_info_bank_sub);
                                ToastUtils.show(msg);
                            } else {
                                String bankCode = bankText.getText().toString();
                                String bankDetails = regionsText.getText().toString();
                                modifyBankInfo(bankCode, bankDetails, bankNo);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * With isReloadSubBankList true it builds the region list from bl at bIndex (0 when -1);
     * otherwise it shows the first-level bankNames list.
     */
    public final void showBankSelectPopup(boolean isReloadSubBankList, int bIndex, int sbIndex, List<BankItem> bl) {
        if (isReloadSubBankList) {
            // 二级菜单，重新计算创建选择列表
            ArrayList<String> subBanks = new ArrayList<>();
            List<SubBank> sbl = bl.get((bIndex == -1) ? 0 : bIndex).getSub_banks();
            // When the chosen bank has no sub-bank list, no popup appears.
            if (sbl != null) {
                for (int i = 0; i < sbl.size(); i++) {
                    subBanks.add(sbl.get(i).getName());
                }
                // 弹出二级菜单选择
                BankSelectPopup popup = new BankSelectPopup(BankInfoActivity.this, subBanks);
                popup.selectItem(sbIndex == -1 ? 0 : sbIndex);
                popup.callback = new BankSelectCallback() {
                    @Override
                    public void onConfirm(int index) {
                        // A confirm index of -1 is treated as the first entry.
                        subBankIndex = (index == -1) ? 0 : index;
                        // Reads the bankIndex field again instead of using the bIndex parameter;
                        // they match unless bankIndex changes while the popup is open.
                        List<SubBank> sbl = bl.get((bankIndex == -1) ? 0 : bankIndex).getSub_banks();
                        if (sbl != null) {
                            regionsText.setText(sbl.get(subBankIndex).getName());
                            regionsText.setTextColor(getResources().getColor(R.color.white));
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                };
                popup.show(saveButton.getRootView());
            }
        } else {
            // 一级菜单，直接创建并显示选择列表
            BankSelectPopup popup = new BankSelectPopup(BankInfoActivity.this, bankNames);
            popup.selectItem(bIndex == -1 ? 0 : bIndex);
            popup.callback = new BankSelectCallback() {
                @Override
                public void onConfirm(int index) {
                    bankIndex = (index == -1) ? 0 : index;
                    // Only a change of bank clears the region: subBankIndex goes back to -1 and
                    // the placeholder text returns in the dimmed color, so a region from the old
                    // bank can't be saved with the new one.
                    if (!bankText.getText().toString().equals(bankNames.get(bankIndex))) {
                        bankText.setText(bankNames.get(bankIndex));
                        bankText.setTextColor(getResources().getColor(R.color.white));
                        subBankIndex = -1;
                        regionsText.setText(getResources().getString(R.string.bank_info_bank_default));
                        regionsText.setTextColor(getResources().getColor(R.color.white50));
                    }
                }

                @Override
                public void onCancel() {
                }
            };
            popup.show(saveButton.getRootView());
        }
    }

    @MethodMarker
    public final void getBankInfo() {
        // 发送 post 请求
        PostRequest request = new PostRequest(this);
        request.api(new BankInfoApi());
        // The activity is passed twice, once as the target whose fields get filled and once as the
        // HTTP listener.
        request.request(new BankInfoLoadCallback(this, this));
    }

    @MethodMarker
    public final void modifyBankInfo(String bankCode, String bankDetails, String bankNo) {
        // 发送 post 请求
        PostRequest request = new PostRequest(this);
        request.api(new BankInfoModifyApi(bankCode, bankDetails, bankNo));
        // On success it parses the response and shows its message; only ret == 1 counts as saved.
        request.request(new HttpCallback(this) {
            @Override
            public void onSucceed(Object result) {
                String json = (String) result;
                Timber.d(json);
                MessageResponse msgResponse = JsonUtils.fromJson(json, MessageResponse.class);
                if (msgResponse != null) {
                    ToastUtils.show(msgResponse.getMessage());
                    if (1 == msgResponse.getRet()) {
                        // 银行信息保存成功
                        SessionStore.setIsComplete(2);
                        finish();
                    }
                }
            }

            @Override
            public void onEnd(Call call) {
                super.onEnd(call);
            }
        });
    }
}
