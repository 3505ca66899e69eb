/*
 * Handles the bank-info load response by parsing it into UserBankInfo and pushing it into the
 * owning BankInfoActivity's public fields and views. It stores the completion flag in SessionStore
 * and builds the bank display-name lists that the selection popups use. When the saved bank code,
 * details and number are all present, it prefills them and masks the card number. Otherwise it
 * puts the first bank and region names in the labels, where that branch applies. It touches views
 * directly, so it relies on initView having already run.
 */
package com.zaldaria.android.agent.ui.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import app.agent.actions.BankNoWatcher;
import app.lottery.model.SubBank;
import app.lottery.model.UserBankInfo;
import app.util.SessionStore;
import app.json.JsonUtils;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.zaldaria.android.agentnga.R;

import timber.log.Timber;

import java.util.List;

import okhttp3.Call;

public class BankInfoLoadCallback extends HttpCallback {
    public final BankInfoActivity bankInfoActivity;

    public BankInfoLoadCallback(BankInfoActivity activity, OnHttpListener listener) {
        super(listener);
        this.bankInfoActivity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSucceed(Object result) {
        String json = (String) result;
        Timber.d(json);
        // The parsed value is assigned even when parsing gives null, and in that case nothing else
        // is updated.
        bankInfoActivity.userBankInfo = JsonUtils.fromJson(json, UserBankInfo.class);
        if (bankInfoActivity.userBankInfo != null) {
            // onClick compares this stored value with 2 to decide whether a saved bank can be sent
            // without a new selection.
            SessionStore.setIsComplete(bankInfoActivity.userBankInfo.getIs_complete());
            bankInfoActivity.firstNameText.setText(bankInfoActivity.userBankInfo.getFirst_name());
            bankInfoActivity.surnameText.setText(bankInfoActivity.userBankInfo.getLast_name());
            if (bankInfoActivity.isNga) {
                bankInfoActivity.bankNGs = bankInfoActivity.userBankInfo.getBankNGBeans();
                if (bankInfoActivity.bankNGs != null) {
                    for (int i = 0; i < bankInfoActivity.bankNGs.size(); i++) {
                        // Builds entries such as name "Alpha" with code "044" giving "Alpha
                        // (044)"; positions match bankNGs.
                        bankInfoActivity.bankNGNames.add(bankInfoActivity.bankNGs.get(i).getName() + " (" + bankInfoActivity.bankNGs.get(i).getCode() + ")");
                    }
                }
            } else {
                bankInfoActivity.banks = bankInfoActivity.userBankInfo.getBanks();
                if (bankInfoActivity.banks != null) {
                    for (int i = 0; i < bankInfoActivity.banks.size(); i++) {
                        bankInfoActivity.bankNames.add(bankInfoActivity.banks.get(i).getName());
                    }
                }
            }
            // Prefilling happens only when all three saved fields are non-empty.
            if (!TextUtils.isEmpty(bankInfoActivity.userBankInfo.getBank_code())
                    && !TextUtils.isEmpty(bankInfoActivity.userBankInfo.getBank_details())
                    && !TextUtils.isEmpty(bankInfoActivity.userBankInfo.getBank_no())) {
                bankInfoActivity.bankText.setTextColor(bankInfoActivity.getResources().getColor(R.color.white));
                if (!bankInfoActivity.isNga) {
                    bankInfoActivity.bankText.setText(bankInfoActivity.userBankInfo.getBank_code());
                    bankInfoActivity.regionsText.setText(bankInfoActivity.userBankInfo.getBank_details());
                    bankInfoActivity.regionsText.setTextColor(bankInfoActivity.getResources().getColor(R.color.white));
                } else {
                    // 显示： 银行详情 + (银行代码)
                    bankInfoActivity.bankText.setText(bankInfoActivity.userBankInfo.getBank_details() +
                            " (" + bankInfoActivity.userBankInfo.getBank_code() + ")");
                }
                String bankNo = bankInfoActivity.userBankInfo.getBank_no();
                // Keeps the first and last three characters: "0123456789" becomes "012****789".
                if (bankNo.length() > 3) {
                    bankInfoActivity.bankNoEdit.setText(bankNo.substring(0, 3) + "****" + bankNo.substring(bankNo.length() - 3));
                    // Moves the cursor to the end of the masked text.
                    bankInfoActivity.bankNoEdit.setSelection(bankInfoActivity.bankNoEdit.length());
                    // The watcher is added after setText, so the masked prefill itself does not
                    // fire it.
                    bankInfoActivity.bankNoEdit.addTextChangedListener(new BankNoWatcher(this));
                }
            } else {
                // With no saved info only the label texts are set; bankIndex and subBankIndex stay
                // -1, so saving still requires an explicit choice.
                if (!bankInfoActivity.isNga) {
                    if (bankInfoActivity.banks != null && bankInfoActivity.banks.size() > 0) {
                        bankInfoActivity.bankText.setText(bankInfoActivity.banks.get(0).getName());
                        List<SubBank> subBanks = bankInfoActivity.banks.get(0).getSub_banks();
                        if (subBanks != null && subBanks.size() > 0) {
                            bankInfoActivity.regionsText.setText(subBanks.get(0).getName());
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onEnd(Call call) {
        super.onEnd(call);
    }
}
