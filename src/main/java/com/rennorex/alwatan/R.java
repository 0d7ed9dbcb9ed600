package com.rennorex.alwatan;

public final class R {
    private R() {}

    public static final class layout {
        public static int activity_main = 2131427356;
        private layout() {}
    }

    public static final class drawable {
        public static int ic_basket = 2131165319;
        public static int ic_nfc = 2131165336;
        public static int ic_settings = 2131165338;
        private drawable() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_round = 2131558401;
        private mipmap() {}
    }

    public static final class string {
        public static int app_name = 2131689500;
        private string() {}
    }

    public static final class id {
        public static int navScanner = 2131231045;
        public static int navItems = 2131231044;
        public static int navClients = 2131231042;
        public static int navSettings = 2131231046;
        public static int navDashboard = 2131231043;
        public static int setupScreen = 2131231157;
        public static int loginScreen = 2131230980;
        public static int mainScreen = 2131230982;
        public static int screenTitle = 2131231133;
        public static int btnChangePin = 2131230821;
        public static int btnLogout = 2131230823;
        public static int dashboardContent = 2131230871;
        public static int trialDays = 2131231249;
        public static int statToday = 2131231191;
        public static int statReady = 2131231190;
        public static int statActive = 2131231189;
        public static int statTotal = 2131231192;
        public static int recentItems = 2131231114;
        public static int scannerContent = 2131231131;
        public static int btnScanNfc = 2131230826;
        public static int nfcCircle = 2131231058;
        public static int nfcStatus = 2131231061;
        public static int nfcHint = 2131231059;
        public static int resultStatus = 2131231119;
        public static int resultOwner = 2131231118;
        public static int resultOrder = 2131231117;
        public static int nfcResult = 2131231060;
        public static int btnNfcScan = 2131230824;
        public static int itemsContent = 2131230965;
        public static int searchItems = 2131231139;
        public static int btnAddItem = 2131230820;
        public static int itemsList = 2131230966;
        public static int clientsContent = 2131230848;
        public static int btnAddClient = 2131230819;
        public static int clientsList = 2131230849;
        public static int settingsContent = 2131231153;
        public static int tigoNumber = 2131231230;
        public static int airtelNumber = 2131230791;
        public static int btnSavePayment = 2131230825;
        public static int btnSync = 2131230829;
        public static int btnSettings = 2131230827;
        public static int btnSetup = 2131230828;
        public static int setupName = 2131231155;
        public static int setupPhone = 2131231156;
        public static int setupAddress = 2131231154;
        public static int btnLogin = 2131230822;
        public static int loginError = 2131230979;
        public static int newPin = 2131231057;
        public static int pin0 = 2131231102;
        public static int pin1 = 2131231103;
        public static int pin2 = 2131231104;
        public static int pin3 = 2131231105;

        private id() {}
    }
}
