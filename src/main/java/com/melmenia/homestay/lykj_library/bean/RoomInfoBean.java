/*
 * Holds one room's basic layout figures: an id and a structure image string, plus int counts for
 * area, bedrooms, halls, bathrooms, kitchens, balconies, beds, suitable and maximum guests, and
 * similar rooms. The getters and setters only store and return values. Because the counts are
 * primitive ints, an unset count reads as 0 rather than null, so a caller cannot tell a real zero
 * from a value that was never set.
 */
package com.melmenia.homestay.lykj_library.bean;

public class RoomInfoBean extends BaseBean{

       /**
        * 房间基本信息id
        */
       private String roomInfoId;

       /**
        * 面积
        */

       private int area;

       /**
        * 卧室数
        */

       private int chamberNumber;

       /**
        * 客厅数
        */

       private int hallNumber;

       /**
        * 卫生间数
        */

       private int bathroomNumber;

       /**
        * 厨房数
        */

       private int kitchenNumber;

       /**
        * 阳台数
        */
       private int balconyNumber;

       /**
        * 合适人数
        */

       private int eligiblePopulation;

       /**
        * 最大人数
        */

       private int maxPopulation;

       /**
        * 同类房间数
        */

       private int similarRoomNumber;

       /**
        * 房间结构图地址
        */

       private String roomStructureImg;

       /**
        * 床的个数
        */
       private int bedNumber;

       /**
        * The structure image accessors behave like the rest. No check is made that the string is
        * non-empty or points anywhere usable.
        */
       public String getRoomStructureImg() {
              return roomStructureImg;
       }

       public void setRoomStructureImg(String roomStructureImg) {
              this.roomStructureImg = roomStructureImg;
       }

       public String getRoomInfoId() {
              return roomInfoId;
       }

       public void setRoomInfoId(String roomInfoId) {
              this.roomInfoId = roomInfoId;
       }

       public int getArea() {
              return area;
       }

       /**
        * setArea stores any int, including zero or negative values. No range is enforced here, so
        * callers that need a positive area must check it themselves.
        */
       public void setArea(int area) {
              this.area = area;
       }

       public int getChamberNumber() {
              return chamberNumber;
       }

       public void setChamberNumber(int chamberNumber) {
              this.chamberNumber = chamberNumber;
       }

       public int getHallNumber() {
              return hallNumber;
       }

       public void setHallNumber(int hallNumber) {
              this.hallNumber = hallNumber;
       }

       public int getBathroomNumber() {
              return bathroomNumber;
       }

       public void setBathroomNumber(int bathroomNumber) {
              this.bathroomNumber = bathroomNumber;
       }

       public int getKitchenNumber() {
              return kitchenNumber;
       }

       public void setKitchenNumber(int kitchenNumber) {
              this.kitchenNumber = kitchenNumber;
       }

       public int getBalconyNumber() {
              return balconyNumber;
       }

       public void setBalconyNumber(int balconyNumber) {
              this.balconyNumber = balconyNumber;
       }

       public int getEligiblePopulation() {
              return eligiblePopulation;
       }

       /**
        * Nothing ties eligiblePopulation to maxPopulation. A caller can set a suitable guest count
        * of 6 with a maximum of 4, and this class keeps both as given, so any ordering between the
        * two must be checked by whoever fills the object.
        */
       public void setEligiblePopulation(int eligiblePopulation) {
              this.eligiblePopulation = eligiblePopulation;
       }

       public int getMaxPopulation() {
              return maxPopulation;
       }

       public void setMaxPopulation(int maxPopulation) {
              this.maxPopulation = maxPopulation;
       }

       public int getSimilarRoomNumber() {
              return similarRoomNumber;
       }

       /**
        * similarRoomNumber is a plain count stored next to roomInfoId. This class does not link it
        * to any list of rooms or derive it from other fields.
        */
       public void setSimilarRoomNumber(int similarRoomNumber) {
              this.similarRoomNumber = similarRoomNumber;
       }

 public int getBedNumber() {
  return bedNumber;
 }

 /**
  * bedNumber is independent of chamberNumber. No relation between bed and bedroom counts is
  * computed or checked, so 1 bed with 3 bedrooms is stored as given.
  */
 public void setBedNumber(int bedNumber) {
  this.bedNumber = bedNumber;
 }
}
