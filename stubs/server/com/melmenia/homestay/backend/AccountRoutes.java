// Backend stand-in (test code): landlord accounts: SMS codes, register, login, profile, payout
// accounts, identity verification, feedback, push tokens.
package com.melmenia.homestay.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/** The landlord/* endpoints. */
class AccountRoutes extends Routes {
    private static final String PHONE = "1\\d{10}";

    AccountRoutes(State state, FileStore files) {
        super(state, files);
    }

    @Override
    void register(Map<String, Handler> routes) {
        String l = LANDLORD_WEB + "landlord/";
        routes.put(l + "getCode", this::getCode);
        routes.put(l + "register", this::register);
        routes.put(l + "login", this::login);
        routes.put(l + "thirdPartyLoginBinding", this::bindThirdParty);
        routes.put(l + "updateLandlordPassword", this::updatePassword);
        routes.put(l + "addLandlordDevice", this::addDevice);
        routes.put(l + "landlordInfo", r -> mState.user(landlord(r)));
        routes.put(l + "saveByLandlordIdByAndroid", this::saveProfile);
        routes.put(l + "saveByLandlordId", this::saveAvatar);
        routes.put(l + "saveIdCardsInfo", this::saveIdCard);
        routes.put(l + "collectionAccount", r -> copies(landlord(r).getAsJsonArray("accounts"), "landlordId", r.get("landlordId")));
        routes.put(l + "saveAccount", this::saveAccount);
        routes.put(l + "updateAccountDefault", this::makeDefaultAccount);
        routes.put(l + "deleteAccount", this::deleteAccount);
        routes.put(l + "feedBack", this::feedBack);
    }

    private JsonObject landlord(Request r) {
        return mState.landlord(r.need("landlordId", "请先登录"));
    }

    private String phone(Request r, String field) {
        String phone = r.need(field, "请输入手机号");
        if (!phone.matches(PHONE)) {
            throw new Reply.Failure("请输入正确的手机号");
        }
        return phone;
    }

    private String password(Request r) {
        String password = r.need("landlordPassword", "请输入密码");
        if (password.length() < 6 || password.length() > 16) {
            throw new Reply.Failure("密码长度为6-16位");
        }
        return password;
    }

    private Object getCode(Request r) {
        mState.sendSmsCode(phone(r, "landlordPhone"));
        return Reply.ok(null, "验证码已发送");
    }

    private Object register(Request r) {
        String phone = phone(r, "landlordPhone");
        if (mState.getLandlord(phone) != null) {
            throw new Reply.Failure("该手机号已注册，请直接登录");
        }
        String password = password(r);
        mState.useSmsCode(phone, r.get("code"));
        JsonObject landlord = newLandlord(phone);
        landlord.addProperty("landlordPassword", password);
        return Reply.ok(mState.user(landlord), "注册成功");
    }

    private JsonObject newLandlord(String phone) {
        JsonObject landlord = new JsonObject();
        landlord.addProperty("userId", mState.newId(""));
        landlord.addProperty("landlordPhone", phone);
        landlord.addProperty("landlordSex", 1);
        for (String list : new String[]{"openids", "deviceTokens", "accounts", "lockUsers"}) {
            landlord.add(list, new JsonArray());
        }
        mState.mLandlords.add(landlord);
        return landlord;
    }

    /** type 1: phone and password; type 2: phone and SMS code. */
    private Object login(Request r) {
        String phone = phone(r, "landlordPhone");
        JsonObject landlord = mState.getLandlord(phone);
        if (landlord == null) {
            throw new Reply.Failure("该手机号未注册");
        }
        String type = r.need("type", "请选择登录方式");
        if (type.equals("1")) {
            if (!r.need("landlordPassword", "请输入密码").equals(State.str(landlord, "landlordPassword"))) {
                throw new Reply.Failure("手机号或密码错误");
            }
        } else if (type.equals("2")) {
            mState.useSmsCode(phone, r.get("code"));
        } else {
            throw new Reply.Failure("不支持的登录方式");
        }
        return Reply.ok(mState.user(landlord), "登录成功");
    }

    /** A third-party sign-in (openid from source) bound to a phone, which is registered if new. */
    private Object bindThirdParty(Request r) {
        String openid = r.need("openid", "第三方授权失败，请重试");
        String phone = phone(r, "phone");
        mState.useSmsCode(phone, r.get("valcode"));
        JsonObject landlord = mState.getLandlord(phone);
        if (landlord == null) {
            landlord = newLandlord(phone);
        }
        JsonObject binding = new JsonObject();
        binding.addProperty("source", r.get("source"));
        binding.addProperty("openid", openid);
        if (!landlord.getAsJsonArray("openids").contains(binding)) {
            landlord.getAsJsonArray("openids").add(binding);
        }
        return Reply.ok(mState.user(landlord), "绑定成功");
    }

    private Object updatePassword(Request r) {
        String phone = phone(r, "landlordPhone");
        JsonObject landlord = mState.getLandlord(phone);
        if (landlord == null) {
            throw new Reply.Failure("该手机号未注册");
        }
        String password = password(r);
        mState.useSmsCode(phone, r.get("code"));
        landlord.addProperty("landlordPassword", password);
        return Reply.ok(null, "密码修改成功");
    }

    private Object addDevice(Request r) {
        JsonObject device = new JsonObject();
        device.addProperty("deviceType", r.get("deviceType"));
        device.addProperty("deviceToken", r.need("deviceToken", "设备标识为空"));
        JsonArray tokens = landlord(r).getAsJsonArray("deviceTokens");
        if (!tokens.contains(device)) {
            tokens.add(device);
        }
        return Reply.ok(null, "成功");
    }

    /** One profile field a call: nickname, sex (1 man, 2 woman), city or birthday. */
    private Object saveProfile(Request r) {
        JsonObject landlord = landlord(r);
        if (r.get("landlordNickName") != null) {
            landlord.addProperty("landlordNickName", r.get("landlordNickName").trim());
        }
        Integer sex = r.number("landlordSex");
        if (sex != null) {
            if (sex != 1 && sex != 2) {
                throw new Reply.Failure("性别不正确");
            }
            landlord.addProperty("landlordSex", sex);
        }
        if (r.get("landlordCityName") != null) {
            landlord.addProperty("landlordCityName", r.get("landlordCityName"));
        }
        if (r.get("birthday") != null) {
            landlord.addProperty("landlordBirthday", r.get("birthday"));
        }
        return Reply.ok(mState.user(landlord), "修改成功");
    }

    private Object saveAvatar(Request r) {
        JsonObject landlord = landlord(r);
        Request.Part picture = r.file("landlordFileImg");
        if (picture == null) {
            throw new Reply.Failure("请选择头像图片");
        }
        landlord.addProperty("landlordImg", mFiles.upload(picture));
        return Reply.ok(null, "上传成功");
    }

    /** Identity verification: real name, ID number, ID photo and the face picture of the liveness check. */
    private Object saveIdCard(Request r) {
        JsonObject landlord = landlord(r);
        String name = r.need("landlordRealName", "请输入真实姓名");
        String number = r.need("idCardNumber", "请输入身份证号");
        if (!number.matches("\\d{17}[\\dXx]")) {
            throw new Reply.Failure("身份证号格式不正确");
        }
        Request.Part card = r.file("idCardsFile");
        Request.Part face = r.file("faceFile");
        if (card == null) {
            throw new Reply.Failure("请上传身份证照片");
        }
        if (face == null) {
            throw new Reply.Failure("请先完成人脸识别");
        }
        landlord.addProperty("landlordRealName", name);
        landlord.addProperty("idCardNumber", number);
        landlord.addProperty("idCardsImg", mFiles.upload(card));
        landlord.addProperty("faceImg", mFiles.upload(face));
        landlord.addProperty("landlordIdCardsInfoId", mState.newId("IDC"));
        return Reply.ok(mState.user(landlord), "认证成功");
    }

    /** Adds a payout account, or edits the one named by collectionAccountId; confirmed by SMS code. */
    private Object saveAccount(Request r) {
        JsonObject landlord = landlord(r);
        String number = r.need("landlordAccountNumber", "请输入收款账号");
        String name = r.need("landlordRealName", "请输入真实姓名");
        String phone = phone(r, "landlordPhone");
        if (!phone.equals(State.str(landlord, "landlordPhone"))) {
            throw new Reply.Failure("请使用账户绑定的手机号");
        }
        JsonArray accounts = landlord.getAsJsonArray("accounts");
        JsonObject account = null;
        if (r.get("collectionAccountId") != null) {
            account = State.find(accounts, "collectionAccountId", r.get("collectionAccountId"));
            if (account == null) {
                throw new Reply.Failure("收款账户不存在");
            }
        }
        mState.useSmsCode(phone, r.get("code"));
        if (account == null) {
            account = new JsonObject();
            account.addProperty("collectionAccountId", mState.newId("CA"));
            account.addProperty("isDefault", accounts.size() == 0 ? 1 : 0);
            account.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            accounts.add(account);
        }
        account.addProperty("landlordAccountNumber", number);
        account.addProperty("landlordRealName", name);
        return Reply.ok(null, "保存成功");
    }

    private JsonObject account(Request r) {
        JsonObject account = State.find(landlord(r).getAsJsonArray("accounts"), "collectionAccountId", r.get("collectionAccountId"));
        if (account == null) {
            throw new Reply.Failure("收款账户不存在");
        }
        return account;
    }

    private Object makeDefaultAccount(Request r) {
        JsonObject chosen = account(r);
        for (JsonObject account : State.list(landlord(r).getAsJsonArray("accounts"))) {
            account.addProperty("isDefault", account == chosen ? 1 : 0);
        }
        return Reply.ok(null, "已设为默认账户");
    }

    /** Deletes an account; when it was the default, the first one left becomes the default. */
    private Object deleteAccount(Request r) {
        JsonObject account = account(r);
        JsonArray accounts = landlord(r).getAsJsonArray("accounts");
        accounts.remove(account);
        if (State.num(account, "isDefault") == 1 && accounts.size() > 0) {
            accounts.get(0).getAsJsonObject().addProperty("isDefault", 1);
        }
        return Reply.ok(null, "删除成功");
    }

    private Object feedBack(Request r) {
        JsonObject feedback = new JsonObject();
        feedback.addProperty("landlordId", landlord(r).get("userId").getAsString());
        feedback.addProperty("feedBackContent", r.need("feedBackContent", "请输入反馈内容"));
        feedback.addProperty("contactInfo", r.get("contactInfo"));
        mState.mFeedbacks.add(feedback);
        return Reply.ok(null, "感谢您的反馈");
    }
}
