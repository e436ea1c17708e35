/*
 * Maps a profile response: one data object with a name, an urgent contact name and phone, a city
 * code, an address, remarks, a sex and a logo image. Getters return the raw fields. toString on
 * data nests the sex and logo strings, so the whole profile prints on one line.
 */
package com.Telvirex.Driver.json;

import java.util.List;

public class JsonChangeMyInfo {

  public int code;
  public DataBean data;
  public String msg;

  public DataBean getData() {
    return data;
  }

  public static class DataBean {

    public String name;
    public String urgent_name;
    public String urgent_phone;
    public String city_code;
    public String address;
    public String remarks;
    public SexBean sex;
    public LogoImgBean logo_img;

    public String getAddress() {
      return address;
    }

    public LogoImgBean getLogoImg() {
      return logo_img;
    }

    public String getName() {
      return name;
    }

    public SexBean getSex() {
      return sex;
    }

    public String getUrgentName() {
      return urgent_name;
    }

    public String getUrgentPhone() {
      return urgent_phone;
    }

    @Override
    public String toString() {
      // A null sex or logo_img prints as null; otherwise its own toString output is embedded, e.g.
      // logo_img={hash='h', url='u'}.
      return "{" +
          "name='" + name + '\'' +
          ", urgent_name='" + urgent_name + '\'' +
          ", urgent_phone='" + urgent_phone + '\'' +
          ", city_code='" + city_code + '\'' +
          ", address='" + address + '\'' +
          ", remarks='" + remarks + '\'' +
          ", sex=" + sex +
          ", logo_img=" + logo_img +
          '}';
    }

    public static class LogoImgBean {

      public String hash;
      public String url;

      public String getUrl() {
        return url;
      }

      @Override
      public String toString() {
        return "{" +
            "hash='" + hash + '\'' +
            ", url='" + url + '\'' +
            '}';
      }
    }

    public static class SexBean {

      /**
       * val is a String but the options carry an int val; getAlias returns only the alias text.
       */
      public String val;
      public String alias;
      public List<SelectArrayBean> select_array;

      public String getAlias() {
        return alias;
      }

      @Override
      public String toString() {
        return "{" +
            "val='" + val + '\'' +
            ", alias='" + alias + '\'' +
            ", select_array=" + select_array +
            '}';
      }

      public static class SelectArrayBean {

        public int val;
        public String alias;
      }
    }
  }
}
