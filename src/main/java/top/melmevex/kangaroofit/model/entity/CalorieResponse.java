package top.melmevex.kangaroofit.model.entity;

/**
 * 热量记录列表：与体重列表同一形式，记录在"calorieList"中
 */
public class CalorieResponse extends WeightResponse {
}
