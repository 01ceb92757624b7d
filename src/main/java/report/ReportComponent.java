/*
 * Declares the injection entry point that fills a ReportFragment's dependencies.
 */
package report;

public interface ReportComponent {

  void inject(ReportFragment reportFragment);
}
