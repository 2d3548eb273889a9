/*
 * Holds one party's identity, birth and residence strings, filled by PdfFormImporter.importFields
 * and turned into a Party by PdfFormImporter.buildParty.
 */
package appmain;

public final class PartyData
    {
    String   name = null;
    String   surname = null;
    String   fiscalCode = null;
    String   birthDate = null;
    String   birthPlace = null;
    String   residenceCity = null;
    String   residenceCap = null;
    String   residenceProvince = null;
    String   residenceAddress = null;
    String   residenceCivic = null;
    
    }
