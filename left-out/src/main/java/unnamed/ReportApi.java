package unnamed;

public interface ReportApi {
    /**
     * Sends key as the form field "name", and the response body is untyped.
     */
    @RequestPath("/ajax/repOrplaceSearchReportire")
    @FormBody
    Call2<Object> searchReport(@FormParam("name") String key);
}
