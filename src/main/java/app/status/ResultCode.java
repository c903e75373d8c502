/*
 * Holds one mutable int result code, set at construction and changeable through setCode.
 */
package app.status;

public class ResultCode<T> {
    /** result code. */
    public int code;

    public ResultCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
