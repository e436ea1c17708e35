/*
 * Holds a driver profile reply: code/msg plus a DataBean with identity, contact, point, app and
 * registration strings and nested beans for company, level, city, sex, status, times, images,
 * capacity and signing. Enumerated fields such as sex, status, is_full_time and signing_status
 * share one shape: a String val and alias with a select_array of option pairs whose val is an int.
 * Each toString builds brace-wrapped name=value text, and the DataBean one calls the nested beans'
 * toString, so the whole profile prints as one nested string. Getters return fields as stored,
 * with no conversion.
 */
package com.Telvirex.Driver.json;

import java.util.List;

@SuppressWarnings("unused")
public class JsonTokenDetails {

    public int code;
    public String msg;
    public DataBean data;

    /**
     * Returns null when the reply had no data object; the getters below do no checks, so null
     * handling falls to the caller.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * aliuserid and id come first, but only id appears in toString.
         */
        public String aliuserid;
        public String id;

        /**
         * Declared above city_group; Java lets a method use a field declared later in the class,
         * so this order has no effect.
         */
        public CityGroupBean getCityGroup() {
            return city_group;
        }

        /**
         * driver_code is kept as text and returned unchanged by getDriverCode.
         */
        public String driver_code;
        public String name;
        public String phone;
        public String urgent_name;
        public String urgent_phone;
        public String remarks;
        public String system_remarks;
        public String platform;
        public String app_version;
        public String registration_id;
        public String reg_from;
        /**
         * The *_point fields and priority_coupon are strings, so totals or comparisons need
         * parsing first.
         */
        public String star_point;
        public String flowers_point;
        public String activity_point;
        public String priority_point;
        public String monitor_point;
        public String refuse_point;
        public String priority_coupon;
        public CompanyBean company;
        public LevelBean level;
        public CityBean city;
        public SexBean sex;
        public StatusBean status;
        /**
         * reg_time, last_order_time and signing_end_time are separate beans with identical fields,
         * and none of them has a getter on DataBean.
         */
        public RegTimeBean reg_time;
        public LastOrderTimeBean last_order_time;
        public LogoImgBean logo_img;
        public String address;
        public CapacityBean capacity;
        /**
         * is_full_time has no getter on DataBean and is reached as a field.
         */
        public IsFullTimeBean is_full_time;
        public SigningStatusBean signing_status;
        public SigningEndTimeBean signing_end_time;
        public CityGroupBean city_group;
        public CollectionBean collection_img;
        public CollectionAlBean collection_img_al;
        /**
         * work_card, legwork_signing_status and driver_or_legwork are plain strings, unlike
         * signing_status, so they carry no alias or option list.
         */
        public String work_card;
        public String legwork_signing_status;
        public String driver_or_legwork;

        public String getDriverCode() {
            return driver_code;
        }

        public String getLegworkSigningStatus() {
            return legwork_signing_status;
        }

        public String getDriverOrLegwork() {
            return driver_or_legwork;
        }

        /**
         * Returns the whole SexBean; use getVal() for the stored string or getAlias() for its
         * paired text.
         */
        public SexBean getSex() {
            return sex;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        /**
         * Only val is exposed by a getter; alias and select_array are read as fields.
         */
        public StatusBean getStatus() {
            return status;
        }

        public LogoImgBean getLogoImg() {
            return logo_img;
        }

        public String getAddress() {
            return address;
        }

        public CapacityBean getCapacity() {
            return capacity;
        }

        public SigningStatusBean getSigningStatus() {
            return signing_status;
        }

        /**
         * The two collection image beans share the url/hash shape of LogoImgBean but are separate
         * types.
         */
        public CollectionBean getCollectionImg() {
            return collection_img;
        }

        public String getWorkCard() {
            return work_card;
        }

        public String getMonitorPoint() {
            return monitor_point;
        }

        public String getAliuserid() {
            return aliuserid;
        }

        public CityBean getCity() {
            return city;
        }


        /**
         * Pairs with getCollectionImg: both return url/hash beans, and each is null if its key was
         * absent.
         */
        public CollectionAlBean getCollectionImgAl() {
            return collection_img_al;
        }

        /**
         * The urgent contact name and phone are returned as plain strings, and both are also
         * printed by toString.
         */
        public String getUrgentName() {
            return urgent_name;
        }

        public String getUrgentPhone() {
            return urgent_phone;
        }

        /**
         * Builds one line listing id, codes, names, phones, address, remarks and points, then each
         * nested bean through its own toString. aliuserid, work_card, legwork_signing_status and
         * driver_or_legwork are not included, so a new field appears only if it is appended here.
         * String concatenation turns a null string or null bean into the text null rather than
         * throwing.
         */
        @Override
        public String toString() {
            return "{" +
                    "id='" + id + '\'' +
                    ", driver_code='" + driver_code + '\'' +
                    ", name='" + name + '\'' +
                    ", phone='" + phone + '\'' +
                    ", urgent_name='" + urgent_name + '\'' +
                    ", urgent_phone='" + urgent_phone + '\'' +
                    ", address='" + address + '\'' +
                    ", remarks='" + remarks + '\'' +
                    ", system_remarks='" + system_remarks + '\'' +
                    ", platform='" + platform + '\'' +
                    ", app_version='" + app_version + '\'' +
                    ", registration_id='" + registration_id + '\'' +
                    ", reg_from='" + reg_from + '\'' +
                    ", star_point='" + star_point + '\'' +
                    ", flowers_point='" + flowers_point + '\'' +
                    ", activity_point='" + activity_point + '\'' +
                    ", priority_point='" + priority_point + '\'' +
                    ", monitor_point='" + monitor_point + '\'' +
                    ", refuse_point='" + refuse_point + '\'' +
                    ", priority_coupon='" + priority_coupon + '\'' +
                    ", company=" + company +
                    ", level=" + level +
                    ", city=" + city +
                    ", sex=" + sex +
                    ", status=" + status +
                    ", reg_time=" + reg_time +
                    ", last_order_time=" + last_order_time +
                    ", logo_img=" + logo_img +
                    ", is_full_time=" + is_full_time +
                    ", signing_status=" + signing_status +
                    ", signing_end_time=" + signing_end_time +
                    ", city_group=" + city_group +
                    ", capacity=" + capacity +
                    ", collection_img=" + collection_img +
                    ", collection_img_al=" + collection_img_al +
                    '}';
        }

        /**
         * toString lists city_code before name, the reverse of the field order.
         */
        public static class CityBean {
            public String name;
            public String city_code;

            public String getName() {
                return name;
            }

            public String getCityCode() {
                return city_code;
            }

            @Override
            public String toString() {
                return "{" +
                        "city_code='" + city_code + '\'' +
                        ", name='" + name + '\'' +
                        '}';
            }
        }

        /**
         * val is a String but each option's val is an int, so matching the current val against
         * select_array needs a conversion, e.g. Integer.parseInt(val) == option.getVal(); a
         * non-numeric val would make parseInt throw NumberFormatException.
         */
        public static class SexBean {
            public String val;
            public String alias;
            public List<SelectArrayBean> select_array;

            public String getAlias() {
                return alias;
            }

            public String getVal() {
                return val;
            }

            /**
             * Returns the stored list itself, not a copy, so changes made through it alter this
             * bean; it is null when the source had no options.
             */
            public List<SelectArrayBean> getSelectArray() {
                return select_array;
            }

            /**
             * select_array is printed through the list's own toString, which for standard Java
             * lists wraps each element's toString in square brackets, e.g. {val='1', alias='a',
             * select_array=[{val=1, alias='a'}]}.
             */
            @Override
            public String toString() {
                return "{" +
                        "val='" + val + '\'' +
                        ", alias='" + alias + '\'' +
                        ", select_array=" + select_array +
                        '}';
            }

            /**
             * Option pair whose val is an int, left at 0 if never set.
             */
            public static class SelectArrayBean {
                public int val;
                public String alias;

                public String getAlias() {
                    return alias;
                }

                /**
                 * Returns the primitive int, so an absent value reads as 0 and cannot be told
                 * apart from a real 0.
                 */
                public int getVal() {
                    return val;
                }

                @Override
                public String toString() {
                    return "{" +
                            "val=" + val +
                            ", alias='" + alias + '\'' +
                            '}';
                }
            }
        }

        /**
         * Has the same shape as SexBean with its own option type; only val has a getter, and the
         * options' int val again differs from the String val.
         */
        public static class StatusBean {
            public String val;
            public String alias;
            public List<SelectArrayBeanX> select_array;

            public String getVal() {
                return val;
            }

            @Override
            public String toString() {
                return "{" +
                        "val='" + val + '\'' +
                        ", alias='" + alias + '\'' +
                        ", select_array=" + select_array +
                        '}';
            }

            /**
             * Option pair like SexBean's but a separate type; its toString prints val unquoted
             * because it is an int.
             */
            public static class SelectArrayBeanX {
                public int val;
                public String alias;

                @Override
                public String toString() {
                    return "{" +
                            "val=" + val +
                            ", alias='" + alias + '\'' +
                            '}';
                }
            }
        }

        /**
         * Holds one time as stamp, YmdHis and Ymd strings with no getters; LastOrderTimeBean and
         * SigningEndTimeBean have the same fields but are distinct types.
         */
        public static class RegTimeBean {
            public String stamp;
            public String YmdHis;
            public String Ymd;

            @Override
            public String toString() {
                return "{" +
                        "stamp='" + stamp + '\'' +
                        ", YmdHis='" + YmdHis + '\'' +
                        ", Ymd='" + Ymd + '\'' +
                        '}';
            }
        }

        public static class LastOrderTimeBean {
            public String stamp;
            public String YmdHis;
            public String Ymd;

            @Override
            public String toString() {
                return "{" +
                        "stamp='" + stamp + '\'' +
                        ", YmdHis='" + YmdHis + '\'' +
                        ", Ymd='" + Ymd + '\'' +
                        '}';
            }
        }

        /**
         * url and hash are strings; toString prints hash before url, and getUrl returns the url
         * unchanged, or null if it is absent.
         */
        public static class LogoImgBean {
            public String url;
            public String hash;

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

        /**
         * Has no getters; val, alias and the options are read as fields, and each option's val is
         * an int.
         */
        public static class IsFullTimeBean {
            public String val;
            public String alias;
            public List<SelectArrayBeanXX> select_array;

            @Override
            public String toString() {
                return "{" +
                        "val='" + val + '\'' +
                        ", alias='" + alias + '\'' +
                        ", select_array=" + select_array +
                        '}';
            }

            /**
             * Option pair with an int val, printed unquoted by toString.
             */
            public static class SelectArrayBeanXX {
                public int val;
                public String alias;

                @Override
                public String toString() {
                    return "{" +
                            "val=" + val +
                            ", alias='" + alias + '\'' +
                            '}';
                }
            }
        }

        /**
         * getVal returns only the String val; compare it with an option's int val after
         * conversion, as for SexBean.
         */
        public static class SigningStatusBean {
            public String val;
            public String alias;
            public List<SelectArrayBeanXXX> select_array;

            public String getVal() {
                return val;
            }

            @Override
            public String toString() {
                return "{" +
                        "val='" + val + '\'' +
                        ", alias='" + alias + '\'' +
                        ", select_array=" + select_array +
                        '}';
            }

            public static class SelectArrayBeanXXX {
                public int val;
                public String alias;

                @Override
                public String toString() {
                    return "{" +
                            "val=" + val +
                            ", alias='" + alias + '\'' +
                            '}';
                }
            }
        }

        public static class SigningEndTimeBean {
            public String stamp;
            public String YmdHis;
            public String Ymd;

            @Override
            public String toString() {
                return "{" +
                        "stamp='" + stamp + '\'' +
                        ", YmdHis='" + YmdHis + '\'' +
                        ", Ymd='" + Ymd + '\'' +
                        '}';
            }
        }

        /**
         * Holds only a name string, returned whole by getCityGroup above.
         */
        public static class CityGroupBean {
            public String name;

            @Override
            public String toString() {
                return "{" +
                        "name='" + name + '\'' +
                        '}';
            }
        }

        /**
         * A val/alias pair without an option list, unlike the other val/alias beans here.
         */
        public static class CapacityBean {
            public String val;
            public String alias;

            public String getAlias() {
                return alias;
            }

            public String getVal() {
                return val;
            }

            @Override
            public String toString() {
                return "{" +
                        "val='" + val + '\'' +
                        ", alias='" + alias + '\'' +
                        '}';
            }
        }

        public static class CollectionBean {
            public String url;
            public String hash;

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

        public static class CollectionAlBean {
            public String url;
            public String hash;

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

        /**
         * Has no getters; company_code and name are reached as fields or through toString.
         */
        public static class CompanyBean {
            public String company_code;
            public String name;

            @Override
            public String toString() {
                return "{" +
                        "company_code='" + company_code + '\'' +
                        ", name='" + name + '\'' +
                        '}';
            }
        }

        /**
         * lv is a String, not a number, so any numeric use needs parsing.
         */
        public static class LevelBean {
            public String alias;
            public String lv;

            @Override
            public String toString() {
                return "{" +
                        "alias='" + alias + '\'' +
                        ", lv='" + lv + '\'' +
                        '}';
            }
        }
    }
}
