package app.sdk.core.context.report;

/**
 * The priority of reports; SdkContext holds one.
 */
public class ReportPriority {
}
