package unnamed;

import java.io.Writer;
import java.util.Locale;

import org.joda.time.Chronology;
import org.joda.time.DateTimeZone;
import org.joda.time.ReadablePartial;

/**
 * 날짜/시간 값을 문자로 포매팅하는 데 쓰임
 */
public interface Printer {

	/**
	 * 주어진 시각을 포매팅해서 주어진 버퍼에 작성한다.
	 *
	 * @param buf       포매팅된 값을 담는 버퍼
	 * @param instant   포매팅할 시각
	 * @param chrono    연대표
	 * @param displayOffset 표시용 오프셋
	 * @param displayZone   표시되는 시간대
	 * @param locale        지역
	 */
	void printTo(Writer buf, long instant, Chronology chrono, int displayOffset, DateTimeZone displayZone, Locale locale);

	/**
	 * 부분 날짜/시간 값을 포매팅해서 주어진 버퍼에 작성한다.
	 *
	 * @param buf           포매팅된 값을 담는 버퍼
	 * @param partial       포매팅할 부분 날짜/시간 값
	 * @param locale        지역
	 */
	void printTo(Writer buf, ReadablePartial partial, Locale locale);

	/**
	 * 주어진 시각을 포매팅해서 주어진 버퍼에 작성한다.
	 *
	 * @param buf       포매팅된 값을 담는 버퍼
	 * @param instant   포매팅할 시각
	 * @param chrono    연대표
	 * @param displayOffset 표시용 오프셋
	 * @param displayZone   표시되는 시간대
	 * @param locale        지역
	 */
	void printTo(StringBuffer buf, long instant, Chronology chrono, int displayOffset, DateTimeZone displayZone, Locale locale);

	/**
	 * 부분 날짜/시간 값을 포매팅해서 주어진 버퍼에 작성한다.
	 *
	 * @param buf           포매팅된 값을 담는 버퍼
	 * @param partial       포매팅할 부분 날짜/시간 값
	 * @param locale        지역
	 */
	void printTo(StringBuffer buf, ReadablePartial partial, Locale locale);

	/**
	 * 출력될 길이의 예상값을 반환한다.
	 * @return 예상값
	 */
	int estimatePrintedLength();
}
