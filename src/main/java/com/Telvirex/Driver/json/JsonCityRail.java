/*
 * Maps a city response: one data object with contact details, a company, a city, a time and two
 * coordinate lists, free_area_coordinate_array and far_area_coordinate_array. Only the far list
 * and telephone have getters. toString on data nests each child's string, so the whole tree prints
 * at once.
 */
package com.Telvirex.Driver.json;

import java.util.List;

public class JsonCityRail {

    public int code;
    public DataBean data;
    public String msg;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public String id;
        public String name;
        public String telephone;
        public String boss;
        public String phone;
        public CompanyBean company;
        public CityBean city;
        public TimeBean time;
        /**
         * The two lists use different element types with different coordinate field names: free
         * points hold lng and lat, far points hold longitude and latitude.
         */
        public List<FreeAreaCoordinateArrayBean> free_area_coordinate_array;
        public List<FarAreaCoordinateArrayBean> far_area_coordinate_array;

        public List<FarAreaCoordinateArrayBean> getFarAreaCoordinateArray() {
            return far_area_coordinate_array;
        }

        public String getTelephone() {
            return telephone;
        }

        @Override
        public String toString() {
            // Lists print via List.toString, so the points appear comma-separated inside square
            // brackets. company has no toString and prints in Object's default form.
            return "{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", telephone='" + telephone + '\'' +
                    ", boss='" + boss + '\'' +
                    ", phone='" + phone + '\'' +
                    ", company=" + company +
                    ", city=" + city +
                    ", time=" + time +
                    ", free_area_coordinate_array=" + free_area_coordinate_array +
                    ", far_area_coordinate_array=" + far_area_coordinate_array +
                    '}';
        }

        public static class CompanyBean {

            public String company_code;
            public String name;


        }

        public static class CityBean {

            public String city_code;
            public String name;

            @Override
            public String toString() {
                return "{" +
                        "city_code='" + city_code + '\'' +
                        ", name='" + name + '\'' +
                        '}';
            }
        }

        public static class TimeBean {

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

        public static class FreeAreaCoordinateArrayBean {

            /**
             * A coordinate that is never assigned stays 0.0, the double default, so a missing
             * value looks the same as a point at zero.
             */
            public double lng;
            public double lat;

            @Override
            public String toString() {
                // The labels read longitude and latitude even though the fields are lng and lat.
                // For example, lng 120.1 and lat 30.2 print {longitude=120.1, latitude=30.2}, the
                // same format as the far points.
                return "{" +
                        "longitude=" + lng +
                        ", latitude=" + lat +
                        '}';
            }
        }

        public static class FarAreaCoordinateArrayBean {

            public double longitude;
            public double latitude;

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }

            @Override
            public String toString() {
                return "{" +
                        "longitude=" + longitude +
                        ", latitude=" + latitude +
                        '}';
            }
        }
    }
}
