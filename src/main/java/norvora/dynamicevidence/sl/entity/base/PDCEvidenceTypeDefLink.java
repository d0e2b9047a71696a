/*
 * Reads and writes rows of the PDCEvidenceTypeDefLink table, which ties a PDC type to an evidence
 * type definition. Each operation has its own static DataAccess, built once when the class loads
 * from a DatabaseMetaData descriptor, and each public method passes its key or details straight to
 * that object's execute. Insert, read, readmulti, modify and remove name only the kind of
 * operation, while three queries carry literal SQL whose colon placeholders are bound from key
 * fields and select into details fields. Every multi-row search comes as a pair: one streams rows
 * to a caller's ReadmultiOperation, the other collects them into a new list.
 */
package norvora.dynamicevidence.sl.entity.base;

import norvora.dynamicevidence.sl.entity.struct.CountPDCEvidenceTypeLinksKey;
import norvora.dynamicevidence.sl.entity.struct.PDCEvidenceTypeDefLinkDtls;
import norvora.dynamicevidence.sl.entity.struct.PDCEvidenceTypeDefLinkDtlsList;
import norvora.dynamicevidence.sl.entity.struct.PDCEvidenceTypeDefLinkKey;
import norvora.dynamicevidence.sl.entity.struct.PDCTypeAndRecordStatusKey;
import norvora.dynamicevidence.sl.entity.struct.RecordCounterDetails;
import norvora.dynamicevidence.sl.entity.struct.SearchByEvidenceTypeDefKey;
import norvora.dynamicevidence.sl.entity.struct.SearchByShareableIndAndEvidenceTypeStatusKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.NotFoundIndicator;

/**
 * Declared abstract, so it is only used through a subclass; it holds no instance state, and all
 * its members are static final DataAccess objects or SQL strings shared by every instance.
 */
public abstract class PDCEvidenceTypeDefLink implements norvora.dynamicevidence.sl.entity.intf.PDCEvidenceTypeDefLink {

    /**
     * The configuration flag is read once, when this static field is set at class load, so
     * changing the property afterwards does not affect this object; the same holds for every other
     * descriptor here that calls getBooleanProperty.
     */
    private static final DataAccess insert$da = DataAccessFactory.newInstance(
            new DatabaseMetaData(DataAccess.kNoResultClass,
                    PDCEvidenceTypeDefLinkDtls.class, DataAccess.kNoArg2Class,
                    "insert", "PDCEvidenceTypeDefLink", "insert",
                    norvora.util.resources.Configuration.getBooleanProperty(
                            "norvora.audit.audittrail.norvora.dynamicevidence.sl.entity.PDCEvidenceTypeDefLink.insert", false),
                    norvora.fact.AuditMappingsFactory.getHelperInstance(), true,
                    "pdcEvidenceTypeDefLinkID", "", false));

    public void insert(PDCEvidenceTypeDefLinkDtls details) throws AppException,
            InformationalException {
        // The leading null fills the slot that the read overloads use for a NotFoundIndicator.
        insert$da.execute(null, details);
    }

    private static final DataAccess read$da = DataAccessFactory
            .newInstance(new DatabaseMetaData(PDCEvidenceTypeDefLinkDtls.class,
                    PDCEvidenceTypeDefLinkKey.class, DataAccess.kNoArg2Class,
                    "read", "PDCEvidenceTypeDefLink", "read",
                    norvora.util.resources.Configuration.getBooleanProperty(
                            "norvora.audit.audittrail.norvora.dynamicevidence.sl.entity.PDCEvidenceTypeDefLink.read", false),
                    null, false));

    /**
     * All four read overloads share read$da and differ only in which of the NotFoundIndicator and
     * forUpdate arguments the caller supplies; a missing indicator is passed as null and a missing
     * forUpdate as false.
     */
    public PDCEvidenceTypeDefLinkDtls read(PDCEvidenceTypeDefLinkKey key,
            boolean forUpdate) throws AppException,
            InformationalException {

        PDCEvidenceTypeDefLinkDtls result = (PDCEvidenceTypeDefLinkDtls) read$da
                .execute(null, key, forUpdate);
        return result;

    }

    /**
     * Same as the overload above, but hands the caller's NotFoundIndicator to execute in place of
     * null.
     */
    public PDCEvidenceTypeDefLinkDtls read(NotFoundIndicator nfIndicator,
            PDCEvidenceTypeDefLinkKey key, boolean forUpdate)
            throws AppException, InformationalException {

        PDCEvidenceTypeDefLinkDtls result = (PDCEvidenceTypeDefLinkDtls) read$da
                .execute(nfIndicator, key, forUpdate);
        return result;

    }

    public PDCEvidenceTypeDefLinkDtls read(PDCEvidenceTypeDefLinkKey key)
            throws AppException, InformationalException {

        PDCEvidenceTypeDefLinkDtls result = (PDCEvidenceTypeDefLinkDtls) read$da
                .execute(null, key, false);
        return result;

    }

    public PDCEvidenceTypeDefLinkDtls read(NotFoundIndicator nfIndicator,
            PDCEvidenceTypeDefLinkKey key) throws AppException,
            InformationalException {

        PDCEvidenceTypeDefLinkDtls result = (PDCEvidenceTypeDefLinkDtls) read$da
                .execute(nfIndicator, key, false);
        return result;

    }

    /**
     * The descriptor supplies no order clause, so callers should not depend on the order in which
     * matching rows arrive.
     */
    private static final DataAccess searchByEvidenceTypeDef$da = DataAccessFactory
            .newInstance(new DatabaseMetaData(
                    PDCEvidenceTypeDefLinkDtls.class,
                    SearchByEvidenceTypeDefKey.class, DataAccess.kNoArg2Class,
                    "readmulti", "PDCEvidenceTypeDefLink",
                    "searchByEvidenceTypeDef",
                    norvora.util.resources.Configuration.getBooleanProperty(
                            "norvora.audit.audittrail.norvora.dynamicevidence.sl.entity.PDCEvidenceTypeDefLink.searchByEvidenceTypeDef", false),
                    DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

    public void searchByEvidenceTypeDef(
            SearchByEvidenceTypeDefKey key,
            ReadmultiOperation<PDCEvidenceTypeDefLinkDtls> rmop)
            throws AppException, InformationalException {

        // Each matching row goes to rmop, so the caller decides how rows are kept.
        searchByEvidenceTypeDef$da.execute(null, key, rmop, false);
    }

    public PDCEvidenceTypeDefLinkDtlsList searchByEvidenceTypeDef(
            SearchByEvidenceTypeDefKey key) throws AppException,
            InformationalException {

        PDCEvidenceTypeDefLinkDtlsList result = new PDCEvidenceTypeDefLinkDtlsList();
        // Rows are appended to result.dtls through a StandardReadmultiOperation bounded by the
        // configured read-multi maximum; the raw StandardReadmultiOperation is cast to the generic
        // type to match the execute signature.
        searchByEvidenceTypeDef$da.execute(null, key, (ReadmultiOperation<PDCEvidenceTypeDefLinkDtls>) new StandardReadmultiOperation(
                norvora.util.resources.Configuration.getReadMultiMax(),
                result.dtls, false), false);
        return result;

    }

    /**
     * Joins three tables without DISTINCT: PDCTypeLink rows with the given typeCode, link rows
     * sharing their pdcTypeID, and EvidenceTypeDef rows with the given recordStatus. If two
     * PDCTypeLink rows with typeCode X share one pdcTypeID, each matching link row is returned
     * twice. Only the link ID and evidenceTypeDefID are selected, so the other fields of each
     * returned details keep their default values.
     */
    private static final String searchByPDCTypeAndEvidenceTypeStatus$SQLString = "SELECT"
            + "    PDCEvidenceTypeDefLink.pdcEvidenceTypeDefLinkID,"
            + "    PDCEvidenceTypeDefLink.evidenceTypeDefID"
            + "  INTO"
            + "    :pdcEvidenceTypeDefLinkID,"
            + "    :evidenceTypeDefID"
            + "  FROM"
            + "    PDCTypeLink,"
            + "    PDCEvidenceTypeDefLink,"
            + "    EvidenceTypeDef"
            + "  WHERE PDCTypeLink.typeCode = :typeCode"
            + "    AND PDCEvidenceTypeDefLink.pdcTypeID = PDCTypeLink.pdcTypeID"
            + "    AND EvidenceTypeDef.evidenceTypeDefID = PDCEvidenceTypeDefLink.evidenceTypeDefID"
            + "    AND EvidenceTypeDef.recordStatus = :recordStatus  ";
    /**
     * Passes a literal false where the other descriptors read a configuration property, and
     * supplies the SQL text above instead of relying on the operation kind alone.
     */
    private static final DataAccess searchByPDCTypeAndEvidenceTypeStatus$da = DataAccessFactory
            .newInstance(new DatabaseMetaData(
                    PDCEvidenceTypeDefLinkDtls.class,
                    PDCTypeAndRecordStatusKey.class, DataAccess.kNoArg2Class,
                    "nsmulti", "PDCEvidenceTypeDefLink",
                    "searchByPDCTypeAndEvidenceTypeStatus",
                    false,
                    searchByPDCTypeAndEvidenceTypeStatus$SQLString));

    public void searchByPDCTypeAndEvidenceTypeStatus(
            PDCTypeAndRecordStatusKey key,
            ReadmultiOperation<PDCEvidenceTypeDefLinkDtls> rmop)
            throws AppException, InformationalException {

        searchByPDCTypeAndEvidenceTypeStatus$da.execute(null, key, rmop, false);
    }

    /**
     * Gathers every matching row, up to the configured read-multi maximum, into a fresh list, so
     * an empty list means no row matched.
     */
    public PDCEvidenceTypeDefLinkDtlsList searchByPDCTypeAndEvidenceTypeStatus(
            PDCTypeAndRecordStatusKey key) throws AppException,
            InformationalException {

        PDCEvidenceTypeDefLinkDtlsList result = new PDCEvidenceTypeDefLinkDtlsList();
        searchByPDCTypeAndEvidenceTypeStatus$da.execute(null, key, (ReadmultiOperation<PDCEvidenceTypeDefLinkDtls>) new StandardReadmultiOperation(
                norvora.util.resources.Configuration.getReadMultiMax(),
                result.dtls, false), false);
        return result;

    }

    /**
     * Both the result class and the second argument class are the details struct, matching modify
     * taking a key to find the row and details holding its new values.
     */
    private static final DataAccess modify$da = DataAccessFactory.newInstance(
            new DatabaseMetaData(PDCEvidenceTypeDefLinkDtls.class,
                    PDCEvidenceTypeDefLinkKey.class,
                    PDCEvidenceTypeDefLinkDtls.class, "modify",
                    "PDCEvidenceTypeDefLink", "modify",
                    norvora.util.resources.Configuration.getBooleanProperty(
                            "norvora.audit.audittrail.norvora.dynamicevidence.sl.entity.PDCEvidenceTypeDefLink.modify", false),
                    norvora.fact.AuditMappingsFactory.getHelperInstance(), true,
                    false));

    @Override
    public void modify(PDCEvidenceTypeDefLinkKey key,
            PDCEvidenceTypeDefLinkDtls details) throws AppException,
            InformationalException {
        // The key picks the row and details supply the values written to it.
        modify$da.execute(null, key, details);
    }

    /**
     * Built like read$da: it takes only the key struct and passes null where the insert and modify
     * descriptors pass the audit mappings helper.
     */
    private static final DataAccess remove$da = DataAccessFactory.newInstance(
            new DatabaseMetaData(DataAccess.kNoResultClass,
                    PDCEvidenceTypeDefLinkKey.class, DataAccess.kNoArg2Class,
                    "remove", "PDCEvidenceTypeDefLink", "remove",
                    norvora.util.resources.Configuration.getBooleanProperty(
                            "norvora.audit.audittrail.norvora.dynamicevidence.sl.entity.PDCEvidenceTypeDefLink.remove", false),
                    null, false));

    public void remove(PDCEvidenceTypeDefLinkKey key) throws AppException,
            InformationalException {
        // Removes the row identified by the key, with null again in the indicator slot.
        remove$da.execute(null, key);
    }

    /**
     * Selects only the link ID, so every other field of each returned details stays at its
     * default; callers needing the full row must read it by that ID.
     */
    private static final String searchByShareableIndAndEvidenceTypeStatus$SQLString = "SELECT"
            + "    PDCEvidenceTypeDefLink.pdcEvidenceTypeDefLinkID"
            + "  INTO"
            + "    :pdcEvidenceTypeDefLinkID"
            + "  FROM"
            + "    PDCEvidenceTypeDefLink,"
            + "    EvidenceTypeDef"
            + "  WHERE PDCEvidenceTypeDefLink.shareableInd = :shareableInd"
            + "    AND EvidenceTypeDef.evidenceTypeDefID = PDCEvidenceTypeDefLink.evidenceTypeDefID"
            + "    AND EvidenceTypeDef.recordStatus = :recordStatus";

    /**
     * Uses the same nsmulti kind and literal false flag as the PDC-type search, with the SQL text
     * above.
     */
    private static final DataAccess searchByShareableIndAndEvidenceTypeStatus$da = DataAccessFactory.newInstance(new DatabaseMetaData(
            PDCEvidenceTypeDefLinkDtls.class,
            SearchByShareableIndAndEvidenceTypeStatusKey.class, DataAccess.kNoArg2Class, "nsmulti", "PDCEvidenceTypeDefLink",
            "searchByShareableIndAndEvidenceTypeStatus", false, searchByShareableIndAndEvidenceTypeStatus$SQLString));

    @Override
    public void searchByShareableIndAndEvidenceTypeStatus(SearchByShareableIndAndEvidenceTypeStatusKey key,
            ReadmultiOperation<PDCEvidenceTypeDefLinkDtls> rmop) throws AppException, InformationalException {
        // Streams each matching row to rmop instead of building a list.
        searchByShareableIndAndEvidenceTypeStatus$da.execute(null, key, rmop, false);
    }

    /**
     * Collects the ID-only rows into result.dtls, bounded by the configured read-multi maximum
     * like the other list searches.
     */
    @Override
    public PDCEvidenceTypeDefLinkDtlsList searchByShareableIndAndEvidenceTypeStatus(
            SearchByShareableIndAndEvidenceTypeStatusKey key) throws AppException,
            InformationalException {

        PDCEvidenceTypeDefLinkDtlsList result = new PDCEvidenceTypeDefLinkDtlsList();
        searchByShareableIndAndEvidenceTypeStatus$da.execute(null, key, (ReadmultiOperation<PDCEvidenceTypeDefLinkDtls>) new StandardReadmultiOperation(
                norvora.util.resources.Configuration.getReadMultiMax(),
                result.dtls, false), false);
        return result;

    }

    /**
     * COUNT(*) always yields exactly one row, so counter is 0 when no link exists for the pair;
     * for example, two rows with pdcTypeID 5 and evidenceTypeDefID 9 give counter 2, showing that
     * the pair is stored more than once.
     */
    private static final String countEvidenceTypeLinks$SQLString = "SELECT"
            + "      count(*)" + "  INTO" + "      :counter"
            + "   FROM" + "    PDCEvidenceTypeDefLink"
            + "  WHERE pdcTypeID = :pdcTypeID"
            + "    AND evidenceTypeDefID = :evidenceTypeDefID";
    /**
     * Uses the single-row ns kind, unlike the nsmulti searches, because the count query always
     * returns one row.
     */
    private static final DataAccess countEvidenceTypeLinks$da = DataAccessFactory.newInstance(
            new DatabaseMetaData(RecordCounterDetails.class,
                    CountPDCEvidenceTypeLinksKey.class, DataAccess.kNoArg2Class, "ns", "PDCEvidenceTypeDefLink",
                    "countEvidenceTypeLinks", false, countEvidenceTypeLinks$SQLString));

    @Override
    public RecordCounterDetails countEvidenceTypeLinks(
            CountPDCEvidenceTypeLinksKey key) throws AppException,
            InformationalException {

        // The untyped execute result is cast to RecordCounterDetails, the result class named in
        // the descriptor.
        RecordCounterDetails result = (RecordCounterDetails) countEvidenceTypeLinks$da.execute(null, key);
        return result;

    }

}
