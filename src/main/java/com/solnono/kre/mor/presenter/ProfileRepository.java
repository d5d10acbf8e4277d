/*
 * Loads and saves the applicant's profile sections (bank, contacts, identity card, personal and
 * work details), uploads images, submits face-verification and repayment-certificate data, and
 * files loan applications. The getters send plain GET requests. The savers first run the model's
 * static check, which returns 0 when the input is valid or else a string resource id to show, and
 * only then post a JSON body. Each request pairs with its own callback class, which takes this
 * repository as owner and forwards parsed results to the inherited callback. That one callback
 * receives both local validation failures and server results.
 */
package com.solnono.kre.mor.presenter;

import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.solnono.kre.mor.analytics.AnalyticsTracker;
import com.solnono.kre.mor.base.BasePresenter;
import com.solnono.kre.mor.manager.RequestParams;
import com.solnono.kre.mor.model.ApiResponse;
import com.solnono.kre.mor.model.BankAccountInfo;
import com.solnono.kre.mor.model.CompanyInfo;
import com.solnono.kre.mor.model.FaceVerifyResult;
import com.solnono.kre.mor.model.FamilyContactInfo;
import com.solnono.kre.mor.model.IdCardImages;
import com.solnono.kre.mor.model.ImageUrl;
import com.solnono.kre.mor.model.LoanApplyModel;
import com.solnono.kre.mor.model.PersonalInfo;
import com.velnelia.lib.http.HttpClient;
import com.velnelia.lib.util.PreferenceUtils;

import java.io.File;

public class ProfileRepository
  extends BasePresenter
{
  /**
   * Resolves validation message ids here. It is package-private so that callbacks can reach it
   * through their owner reference.
   */
  Context context;
  
  public ProfileRepository(Context context)
  {
    this.context = context;
  }
  
  /**
   * Records two analytics events before any network work, so an application is tracked even if the
   * request later fails. The apply_source preference defaults to 0 when it was never stored, and
   * product and period are sent as the integers passed in.
   */
  public void applyLoan(int product, int period)
  {
    Adjust.trackEvent(new AdjustEvent("ADJUST_EVENT_TOKEN"));
    AnalyticsTracker.trackEvent("af_apply");
    String json = RequestParams.getParams().setParams("product", product).setParams("period", period).setParams("apply_source", PreferenceUtils.getInt(context, "apply_source", 0)).build();
    HttpClient.post("https://api.lender.example/index/apply").postJson(json).execute(new ApplyLoanCallback(this, context, LoanApplyModel.class, true));
  }
  
  /**
   * This and the other getters send no parameters. They rely on the common Authorization header,
   * installed by the login and register callbacks, to carry the user's token.
   */
  public void getBankInfo()
  {
    HttpClient.get("https://api.lender.example/profile/bank").execute(new BankInfoCallback(this, context, BankAccountInfo.class, true));
  }
  
  public void getContact()
  {
    HttpClient.get("https://api.lender.example/profile/contact").execute(new ContactCallback(this, context, FamilyContactInfo.class, true));
  }
  
  public void getIdCard()
  {
    HttpClient.get("https://api.lender.example/profile/idcard").execute(new IdCardCallback(this, context, IdCardImages.class, true));
  }
  
  public void getPersonInfo()
  {
    HttpClient.get("https://api.lender.example/profile/person_info").execute(new PersonInfoCallback(this, context, PersonalInfo.class, true));
  }
  
  public void getWorkInfo()
  {
    HttpClient.get("https://api.lender.example/profile/work").execute(new WorkInfoCallback(this, context, CompanyInfo.class, true));
  }
  
  /**
   * BankAccountInfo.checkData is called twice with the same arguments, once to test against 0 and
   * once to fetch the message id, so it must return the same value both times. Unlike the other
   * savers, SaveBankCallback is given no context or loading flag.
   */
  public void profileBank(String bankName, String bankNumber)
  {
    if (BankAccountInfo.checkData(bankName, bankNumber) != 0) {
      callback.loadFailed(context.getString(BankAccountInfo.checkData(bankName, bankNumber)));
    }
    else
    {
      String json = RequestParams.getParams().setParams("bank_name", bankName).setParams("bank_number", bankNumber).build();
      HttpClient.post("https://api.lender.example/profile/bank").postJson(json).execute(new SaveBankCallback(this, ApiResponse.class));
    }
  }
  
  /**
   * All sixteen values go to FamilyContactInfo.chechData in parameter order, and on success each
   * is sent under its snake_case key. Every parameter is a String, so swapped arguments still
   * compile. Adding a field means extending the signature, the check call and the JSON builder
   * together, keeping the order aligned.
   */
  public void profileContact(String familiesNumber, String homePhone, String homeAddress, String contactOneName, String contactOneRelation, String contactOnePhone, String contactTwoName, String contactTwoRelation, String contactTwoPhone, String contactThreeName, String contactThreeRelation, String contactThreePhone, String province, String city, String district, String smallDistrict)
  {
    if (FamilyContactInfo.chechData(familiesNumber, homePhone, homeAddress, contactOneName, contactOneRelation, contactOnePhone, contactTwoName, contactTwoRelation, contactTwoPhone, contactThreeName, contactThreeRelation, contactThreePhone, province, city, district, smallDistrict) != 0) {
      callback.loadFailed(context.getString(FamilyContactInfo.chechData(familiesNumber, homePhone, homeAddress, contactOneName, contactOneRelation, contactOnePhone, contactTwoName, contactTwoRelation, contactTwoPhone, contactThreeName, contactThreeRelation, contactThreePhone, province, city, district, smallDistrict)));
    }
    else
    {
      String json = RequestParams.getParams().setParams("families_number", familiesNumber).setParams("home_phone", homePhone).setParams("home_address", homeAddress).setParams("contact_one_name", contactOneName).setParams("contact_one_relation", contactOneRelation).setParams("contact_one_phone", contactOnePhone).setParams("contact_two_name", contactTwoName).setParams("contact_two_relation", contactTwoRelation).setParams("contact_two_phone", contactTwoPhone).setParams("contact_three_name", contactThreeName).setParams("contact_three_relation", contactThreeRelation).setParams("contact_three_phone", contactThreePhone).setParams("province", province).setParams("city", city).setParams("district", district).setParams("small_district", smallDistrict).build();
      HttpClient.post("https://api.lender.example/profile/contact").postJson(json).execute(new SaveContactCallback(this, context, ApiResponse.class, true));
    }
  }
  
  /**
   * No local check runs here, so empty or null URLs are posted as given.
   */
  public void profileIdcard(String frontUrl, String faceUrl)
  {
    String json = RequestParams.getParams().setParams("front_url", frontUrl).setParams("face_url", faceUrl).build();
    HttpClient.post("https://api.lender.example/profile/idcard").postJson(json).execute(new SaveIdCardCallback(this, context, ApiResponse.class, true));
  }
  
  /**
   * The thirteen string fields are checked in one call, whose non-zero result is the message id
   * shown. The same positional-order caution as in profileContact applies when the field list
   * changes.
   */
  public void profilePersonInfo(String realName, String cardNo, String gender, String birthday, String province, String city, String district, String smallDistrict, String address, String marital, String fertility, String education, String faith)
  {
    if (PersonalInfo.checkData(realName, cardNo, gender, birthday, province, city, district, smallDistrict, address, marital, fertility, education, faith) != 0) {
      callback.loadFailed(context.getString(PersonalInfo.checkData(realName, cardNo, gender, birthday, province, city, district, smallDistrict, address, marital, fertility, education, faith)));
    }
    else
    {
      String json = RequestParams.getParams().setParams("real_name", realName).setParams("card_no", cardNo).setParams("gender", gender).setParams("birthday", birthday).setParams("province", province).setParams("city", city).setParams("district", district).setParams("small_district", smallDistrict).setParams("address", address).setParams("marital", marital).setParams("fertility", fertility).setParams("education", education).setParams("faith", faith).build();
      HttpClient.post("https://api.lender.example/profile/person_info").postJson(json).execute(new SavePersonInfoCallback(this, context, ApiResponse.class, true));
    }
  }
  
  /**
   * CompanyInfo.checkData covers all twelve fields, including certificateUrl, before anything is
   * sent. monthIncome and entryTime travel as strings, so any format rule they must meet is
   * enforced only inside that check.
   */
  public void profileWork(String identity, String companyName, String companyTel, String companyAddress, String entryTime, String monthIncome, String payday, String province, String city, String district, String smallDistrict, String certificateUrl)
  {
    if (CompanyInfo.checkData(identity, companyName, companyTel, companyAddress, entryTime, monthIncome, payday, province, city, district, smallDistrict, certificateUrl) != 0) {
      callback.loadFailed(context.getString(CompanyInfo.checkData(identity, companyName, companyTel, companyAddress, entryTime, monthIncome, payday, province, city, district, smallDistrict, certificateUrl)));
    }
    else
    {
      String json = RequestParams.getParams().setParams("identity", identity).setParams("company_name", companyName).setParams("company_tel", companyTel).setParams("company_address", companyAddress).setParams("entry_time", entryTime).setParams("month_income", monthIncome).setParams("payday", payday).setParams("province", province).setParams("city", city).setParams("district", district).setParams("small_district", smallDistrict).setParams("certificate_url", certificateUrl).build();
      HttpClient.post("https://api.lender.example/profile/work").postJson(json).execute(new SaveWorkCallback(this, context, ApiResponse.class, true));
    }
  }
  
  /**
   * Takes a ready-made JSON string instead of building one with RequestParams, so the caller is
   * responsible for its shape. The reply is parsed as FaceVerifyResult.
   */
  public void stFaceVerify(String json)
  {
    HttpClient.post("https://api.lender.example/index/st_face_verify").postJson(json).execute(new FaceVerifyCallback(this, context, FaceVerifyResult.class, true));
  }
  
  /**
   * Sends certificate and remark without local validation, and CertificateCallback receives the
   * plain ApiResponse reply.
   */
  public void submitCertificate(String certificate, String remark)
  {
    String json = RequestParams.getParams().setParams("certificate", certificate).setParams("remark", remark).build();
    HttpClient.post("https://api.lender.example/user/up_repayment_certificate").postJson(json).execute(new CertificateCallback(this, context, ApiResponse.class, true));
  }
  
  /**
   * The only request here that sends no JSON body: the file is attached as the image request
   * parameter, and the reply is parsed as ImageUrl.
   */
  public void uploadIamge(File file)
  {
    HttpClient.post("https://api.lender.example/upload/image").params("image", file).execute(new UploadImageCallback(this, context, ImageUrl.class, true));
  }
}
