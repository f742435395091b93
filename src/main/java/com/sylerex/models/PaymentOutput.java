/*
 * Gson-mapped holder for payment fields: amount, buyer email and phone number, currency,
 * transaction date and type, mode, merchant identifier, order id, pay option, return URL and
 * checksum. Every field is a list of strings, so each JSON key must carry an array. Each field has
 * a getter, a setter and a chainable with-setter that all read or write the same list.
 */
package com.sylerex.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentOutput {

    /**
     * Declared as List<String>, so Gson expects a JSON array of strings under this key. A bare
     * string here makes deserialization fail with JsonSyntaxException.
     */
    @SerializedName("amount")
    @Expose
    private List<String> amount = null;
    /**
     * Null rather than empty when the key is missing. Reading the first value needs a null check
     * and a size check, because get(0) on an empty list throws IndexOutOfBoundsException.
     */
    @SerializedName("buyerEmail")
    @Expose
    private List<String> buyerEmail = null;
    @SerializedName("buyerPhoneNumber")
    @Expose
    private List<String> buyerPhoneNumber = null;
    @SerializedName("currency")
    @Expose
    private List<String> currency = null;
    @SerializedName("txnDate")
    @Expose
    private List<String> txnDate = null;
    @SerializedName("txnType")
    @Expose
    private List<String> txnType = null;
    @SerializedName("mode")
    @Expose
    private List<String> mode = null;
    @SerializedName("merchantIdentifier")
    @Expose
    private List<String> merchantIdentifier = null;
    @SerializedName("orderId")
    @Expose
    private List<String> orderId = null;
    @SerializedName("zpPayOption")
    @Expose
    private List<String> zpPayOption = null;
    @SerializedName("returnUrl")
    @Expose
    private List<String> returnUrl = null;
    /**
     * Mapped like every other field. This class only holds the value and computes nothing from it.
     */
    @SerializedName("checksum")
    @Expose
    private List<String> checksum = null;

    /**
     * Getters return the stored list itself, so changes a caller makes to it are visible through
     * this object.
     */
    public List<String> getAmount() {
        return amount;
    }

    public List<String> getBuyerEmail() {
        return buyerEmail;
    }

    public List<String> getBuyerPhoneNumber() {
        return buyerPhoneNumber;
    }

    public List<String> getChecksum() {
        return checksum;
    }

    public List<String> getCurrency() {
        return currency;
    }

    public List<String> getMerchantIdentifier() {
        return merchantIdentifier;
    }

    public List<String> getMode() {
        return mode;
    }

    public List<String> getOrderId() {
        return orderId;
    }

    public List<String> getReturnUrl() {
        return returnUrl;
    }

    public List<String> getTxnDate() {
        return txnDate;
    }

    public List<String> getTxnType() {
        return txnType;
    }

    public List<String> getZpPayOption() {
        return zpPayOption;
    }

    /**
     * Setters store the given list reference without copying, and passing null clears the field.
     */
    public void setAmount(List<String> amount) {
        this.amount = amount;
    }

    public void setBuyerEmail(List<String> buyerEmail) {
        this.buyerEmail = buyerEmail;
    }

    public void setBuyerPhoneNumber(List<String> buyerPhoneNumber) {
        this.buyerPhoneNumber = buyerPhoneNumber;
    }

    public void setChecksum(List<String> checksum) {
        this.checksum = checksum;
    }

    public void setCurrency(List<String> currency) {
        this.currency = currency;
    }

    public void setMerchantIdentifier(List<String> merchantIdentifier) {
        this.merchantIdentifier = merchantIdentifier;
    }

    public void setMode(List<String> mode) {
        this.mode = mode;
    }

    public void setOrderId(List<String> orderId) {
        this.orderId = orderId;
    }

    public void setReturnUrl(List<String> returnUrl) {
        this.returnUrl = returnUrl;
    }

    public void setTxnDate(List<String> txnDate) {
        this.txnDate = txnDate;
    }

    public void setTxnType(List<String> txnType) {
        this.txnType = txnType;
    }

    public void setZpPayOption(List<String> zpPayOption) {
        this.zpPayOption = zpPayOption;
    }

    /**
     * With-setters make the same assignment as the setters and return this, so a full output can
     * be built in one chain, e.g. new PaymentOutput().withAmount(a).withCurrency(c).
     */
    public PaymentOutput withAmount(List<String> amount) {
        this.amount = amount;
        return this;
    }

    public PaymentOutput withBuyerEmail(List<String> buyerEmail) {
        this.buyerEmail = buyerEmail;
        return this;
    }

    public PaymentOutput withBuyerPhoneNumber(List<String> buyerPhoneNumber) {
        this.buyerPhoneNumber = buyerPhoneNumber;
        return this;
    }

    public PaymentOutput withChecksum(List<String> checksum) {
        this.checksum = checksum;
        return this;
    }

    public PaymentOutput withCurrency(List<String> currency) {
        this.currency = currency;
        return this;
    }

    public PaymentOutput withMerchantIdentifier(List<String> merchantIdentifier) {
        this.merchantIdentifier = merchantIdentifier;
        return this;
    }

    public PaymentOutput withMode(List<String> mode) {
        this.mode = mode;
        return this;
    }

    public PaymentOutput withOrderId(List<String> orderId) {
        this.orderId = orderId;
        return this;
    }

    public PaymentOutput withReturnUrl(List<String> returnUrl) {
        this.returnUrl = returnUrl;
        return this;
    }

    public PaymentOutput withTxnDate(List<String> txnDate) {
        this.txnDate = txnDate;
        return this;
    }

    public PaymentOutput withTxnType(List<String> txnType) {
        this.txnType = txnType;
        return this;
    }

    public PaymentOutput withZpPayOption(List<String> zpPayOption) {
        this.zpPayOption = zpPayOption;
        return this;
    }

}
